package tv.vlive.ui.playback.thumbnailseek;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.RectF;

import com.naver.vapp.ui.end.model.PlayInfoSpriteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The seek thumbnail is cut from the tile of the position on a sheet of 2 rows by 5 columns. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ThumbnailSeekViewModelTest {

    @Test
    public void tileOnSecondRowOfWideSheet() {
        ThumbnailSeekViewModel viewModel = new ThumbnailSeekViewModel(0, 90, 0, 0);
        PlayInfoSpriteModel sprite = new PlayInfoSpriteModel();
        sprite.setRowCount(2);
        sprite.setColumnCount(5);
        sprite.setInterval(1000);
        sprite.setThumbnailWidth(160);
        sprite.setThumbnailHeight(90);
        viewModel.setSprite(sprite);

        // 7 s at one tile a second: tile 7, third column of the second row.
        RectF bounds = viewModel.getTileBounds(7000L);

        assertEquals(320f, bounds.left, 0f);
        assertEquals(90f, bounds.top, 0f);
    }
}
