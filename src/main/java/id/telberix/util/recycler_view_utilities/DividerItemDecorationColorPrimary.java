/*
 * RecyclerView decoration that paints a horizontal divider under each visible row, using the
 * rcy_item_devider_color_primary drawable loaded once in the constructor. onDrawOver runs after
 * the rows are drawn, so dividers sit on top of them and take no layout space.
 */
package id.telberix.util.recycler_view_utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.telberix.R;

public class DividerItemDecorationColorPrimary extends RecyclerView.ItemDecoration {

	private Drawable mDivider;

	public DividerItemDecorationColorPrimary(Context context) {
	
		mDivider = context.getResources().getDrawable(R.drawable.rcy_item_devider_color_primary);
	}


	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		// Example: width 1080 with 16 padding on each side gives left 16 and right 1064, so the
		// divider stays inside the padding.
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Example: child bottom 200 and bottomMargin 8 with intrinsic height 2 put the divider
			// from y 208 to 210.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();

			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
