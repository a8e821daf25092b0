/*
 * Adds nothing to AppCompatImageView; its only constructor is the one layout inflation calls with
 * the XML attributes.
 */
package wang.chihiro.smile.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The picture of a joke, shown whole: an ImageView fits it in the view (FIT_CENTER) and crops nothing.
 */
public class ShowMaxImageView extends AppCompatImageView {
    public ShowMaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
