/*
 * Inflates the dotted delete-account row into this FrameLayout once, at construction, and keeps
 * the generated binding so that each later setTextView call writes straight into its messageText
 * view.
 */
package tv.vlive.ui.home.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.databinding.LayoutDottedTextDeleteAccountBinding;

/**
 * One dotted row of the delete-account description: the layout_dotted_text_delete_account layout
 * with its text set through {@link #setTextView(String)}.
 */
public class AccountDottedTextView extends FrameLayout {

    private final LayoutDottedTextDeleteAccountBinding binding;

    public AccountDottedTextView(@NonNull Context context) {
        // Passes null attrs so that both constructors share one inflation path.
        this(context, null);
    }

    public AccountDottedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated layout becomes this frame's child.
        binding = LayoutDottedTextDeleteAccountBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTextView(String text) {
        binding.messageText.setText(text);
    }
}
