/*
 * RecyclerView decoration that draws the rcy_item_devider_gray drawable as a line below every
 * attached row, over the rows after they are drawn. Nothing is reserved in layout, so the line
 * overlaps whatever lies just below each row.
 */
package id.telberix.util.recycler_view_utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;

public class DividerItemDecorationGray extends RecyclerView.ItemDecoration {

	private Drawable mDivider;

	public DividerItemDecorationGray(Context context) {
	
		mDivider = context.getResources().getDrawable(R.drawable.rcy_item_devider_gray);
	}


	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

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
