// Stand-in for the design library's CollapsingToolbarLayout: a plain frame that never collapses
// and shows its title in its bottom corner, over what it holds.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CollapsingToolbarLayout extends FrameLayout {
    private final TextView title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setExpandedTitleTextAppearance(int resId) {
        title.setTextAppearance(resId);
    }

    /** The layout never collapses, so its collapsed title is never shown. */
    public void setCollapsedTitleTextAppearance(int resId) {
    }
}
