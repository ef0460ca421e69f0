package tv.vlive.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.naver.vapp.R;

public class LoadingView extends AppCompatImageView {
  public LoadingView(Context context) {
    super(context);
    startLoadingAnimation();
  }

  private void startLoadingAnimation() {
    setBackgroundResource(R.drawable.v_loading);
    // The start is posted instead of called directly, so it runs later on the view's message
    // queue. The cast requires v_loading to be an AnimationDrawable; otherwise it throws
    // ClassCastException.
    post(((AnimationDrawable) getBackground())::start);
  }

  public LoadingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    startLoadingAnimation();
  }

  public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    startLoadingAnimation();
  }
}
