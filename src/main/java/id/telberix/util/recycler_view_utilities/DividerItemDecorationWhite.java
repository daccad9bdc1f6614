/*
 * RecyclerView decoration that paints the rcy_item_devider_white drawable, loaded once, as a line
 * below each attached row, drawn over the rows in onDrawOver. Its height comes from the drawable's
 * intrinsic height and its width from the parent's padded width.
 */
package id.telberix.util.recycler_view_utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;

public class DividerItemDecorationWhite extends RecyclerView.ItemDecoration {

	private Drawable mDivider;

	public DividerItemDecorationWhite(Context context) {
	
		mDivider = context.getResources().getDrawable(R.drawable.rcy_item_devider_white);
	}


	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		// Covers every attached child, including the last one, so the final row also gets a
		// divider.
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
