/*
 * Checks the 360 view factory that DefaultFactory holds. create gives null for a plain source. For
 * a source with flag 1 added, it gives a player that can be decorated, hands back exactly the
 * inner player it was given, and offers a view. That view is a GLSurfaceView, and getView returns
 * the same view when that view is passed in again.
 */
package com.naver.media.nplayer.md360;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.decorator.ViewHolderPlayer;
import com.naver.media.nplayer.factory.DefaultFactory;
import com.naver.media.nplayer.source.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The 360 view factory, loaded by reflection, wraps the built player for 360 sources only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Md360PlayerFactoryTest {

    @Test
    public void viewFactoryWrapsPlayerFor360SourceOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // The flat source has no flags set, so the factory declines it and returns null rather
        // than a player.
        assertNull(DefaultFactory.MD360_VIEW_FACTORY.create(context, new Source("https://example.invalid/flat.mp4")));

        NPlayer vr = DefaultFactory.MD360_VIEW_FACTORY.create(context, new Source("https://example.invalid/360.mp4").addFlags(1));
        assertNotNull(vr);
        assertTrue(vr instanceof NPlayer.Decoratable);

        NPlayer inner = new DecoratablePlayer();
        ((NPlayer.Decoratable) vr).decorate(inner);
        // getDecoratedPlayer returns the very instance passed to decorate, so the 360 player wraps
        // the inner player in place.
        assertSame(inner, ((NPlayer.Decoratable) vr).getDecoratedPlayer());

        assertTrue(ViewHolderPlayer.hasView(vr));
        // A null third argument asks for a new view.
        View view = ViewHolderPlayer.getView(vr, context, null);
        assertTrue(view instanceof GLSurfaceView);
        // Passing the existing view as the third argument returns that same instance, so a second
        // call does not build another surface.
        assertSame(view, ViewHolderPlayer.getView(vr, context, view));
    }
}
