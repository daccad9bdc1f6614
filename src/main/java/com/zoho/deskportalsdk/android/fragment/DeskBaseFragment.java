/*
 * Reports a DeskErrorModel for community screens either as a short toast or inside an error
 * layout, and hides a floating action button while a list scrolls down. Subclasses assign
 * mErrorLayout from their own view and may put string resource ids in emptyMsgResource and
 * serverMsgResource to replace the library defaults. The retry button inside the error layout
 * calls the subclass's retry().
 */
package com.zoho.deskportalsdk.android.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;

public abstract class DeskBaseFragment extends Fragment {

    /**
     * Subclasses assign this from their inflated view; while it is null, handleError with
     * isToastOnly false does nothing.
     */
    protected View mErrorLayout;

    /**
     * -1 means use the library's default string; any other value is used as a string resource id
     * in place of that default.
     */
    protected int emptyMsgResource = -1;
    protected int serverMsgResource = -1;

    protected void handleError(DeskErrorModel deskErrorModel, boolean isToastOnly) {
        // In toast mode only codes 101 and 102 produce a toast; any other code shows nothing.
        if (isToastOnly) {
            //Show toast
            if (101 == deskErrorModel.getErrorCode()) {
                Toast.makeText(getContext(),R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT).show();
            }
            else if (102 == deskErrorModel.getErrorCode()) {
                Toast.makeText(getContext(), serverMsgResource == -1 ?R.string.desk_library_server_error : serverMsgResource, Toast.LENGTH_SHORT).show();
            }
        }
        else if (mErrorLayout != null) {
            //Show error message

            ImageView imageView = mErrorLayout.findViewById(R.id.desk_community_error_img);
            TextView errorMessage = mErrorLayout.findViewById(R.id.desk_community_error_msg);
            imageView.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.VISIBLE);
            // The retry button starts hidden on every call, so only the 101 branch below leaves it
            // visible.
            mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.GONE);

            mErrorLayout.findViewById(R.id.desk_community_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry();
                }
            });

            // Code 101 gets the no-internet image and text plus the retry button, 103 gets the
            // no-data image with the empty message, and every other code falls to the server-error
            // image and message.
            if (101 == deskErrorModel.getErrorCode()) {
                imageView.setImageResource(R.drawable.ic_desk_no_network_connection);
                errorMessage.setText(R.string.DeskPortal_Error_message_noInternet);
                mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
            }
            else if (103 == deskErrorModel.getErrorCode()) {
                imageView.setImageResource(R.drawable.ic_desk_no_data);
                errorMessage.setText(emptyMsgResource == -1 ? R.string.desk_library_no_data : emptyMsgResource);
            }
            else {
                imageView.setImageResource(R.drawable.ic_desk_error);
                errorMessage.setText(serverMsgResource == -1 ?R.string.desk_library_server_error : serverMsgResource);
            }

            mErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the button on each downward scroll step and shows it again when scrolling stops, but
     * only while canShow is true.
     */
    protected class DeskRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        private FloatingActionButton fab;
        private boolean canShow;

        public DeskRecyclerViewScrollListener(FloatingActionButton fab,boolean canShow) {
            this.fab = fab;
            this.canShow = canShow;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) { //dy > 0 for checking downscroll
                fab.hide();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && canShow) {
                fab.show();
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        /**
         * Lets the owner switch whether the button may reappear without replacing the listener.
         */
        public void canShow(boolean canShow) {
            this.canShow = canShow;
        }
    }

    protected abstract void retry();

}
