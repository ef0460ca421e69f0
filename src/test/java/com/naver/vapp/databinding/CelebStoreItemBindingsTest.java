/*
 * Two Robolectric tests inflate celeb store row bindings under an AppCompat theme, set a store
 * model, flush the bindings and then inspect the views. The light stick test leaves every image
 * field null or empty and expects no drawable on the image view. The sticker pack test gives one
 * animated sticker and one non-animated sticker and checks the mark beside each image. The helpers
 * supply the inflater and build stickers through the long positional constructor.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.model.store.common.StoreStick;
import com.naver.vapp.model.store.common.StoreStickerV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The celeb store list rows bind their store items: a light stick without images, and a sticker pack whose first
 * sticker alone is animated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CelebStoreItemBindingsTest {

    @Test
    public void lightStickWithoutImagesBindsWithNoImage() {
        ViewCelebStoreItemLightStickBinding binding = ViewCelebStoreItemLightStickBinding.inflate(inflater());
        // Only the id, the title and two empty lists are given. Every other argument is null or
        // zero, so the row has no image source at all.
        binding.setStick(new StoreStick(1L, null, "Stick", 0L, 0L, 0L, null, null, Collections.<String>emptyList(),
                Collections.<String>emptyList(), null, null, null, null, null, null));
        // Bindings are applied lazily. Without this flush the image view would still be in its
        // inflated state, and the null check would prove nothing.
        binding.executePendingBindings();

        assertNull(binding.stickImage.getDrawable());
    }

    @Test
    public void stickerPackMarksOnlyTheAnimatedSticker() {
        ViewCelebStoreItemStickerPackBinding binding = ViewCelebStoreItemStickerPackBinding.inflate(inflater());
        binding.setStickerFirst(sticker("First", true));
        binding.setStickerSecond(sticker("Second", false));
        binding.executePendingBindings();

        // The mark sits next to each sticker image in that sticker's half of the row.
        View firstMark = ((ViewGroup) binding.ivStickerFirst.getParent()).getChildAt(1);
        View secondMark = ((ViewGroup) binding.ivStickerSecond.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, firstMark.getVisibility());
        // INVISIBLE, not GONE, is expected, so the non-animated half keeps the mark's space in the
        // row.
        assertEquals(View.INVISIBLE, secondMark.getVisibility());
    }

    /**
     * The theme is set on the shared application itself, so every inflation from it in this test
     * uses AppCompat.
     */
    private static LayoutInflater inflater() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return LayoutInflater.from(app);
    }

    /**
     * Only the title and the twelfth argument, the animated flag, vary between calls. The rest are
     * fixed zeros, nulls, false values and one empty string.
     */
    private static StoreStickerV2 sticker(String title, boolean animated) {
        return new StoreStickerV2(1L, "code", title, null, 0L, null, 1L, null, null, "", null, animated, false, false,
                false, false, 0L, null, null, 0L, null, null);
    }
}
