/*
 * Checks that a transition built from two no-effect halves can be started twice in a row and calls
 * its end callback once for each start, so a transition that has already ended runs again.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransitionImplTest {
    private static Player player() {
        // Each call builds a fresh dynamic proxy whose every method returns null; a method with a
        // primitive return type would throw on that null, so only a transition that leaves the
        // players untouched can run against it.
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> null);
    }

    /** A transition that ended on its own runs again for the next player switch and ends again. */
    @Test
    public void aFinishedTransitionStartsAgain() {
        Transition transition = TransitionKt.transitionOf(Transition.Companion.getNoEffect(), Transition.Companion.getNoEffect());
        // A one-element array lets the lambdas, which can only capture effectively final locals,
        // count the end callbacks.
        int[] ends = {0};

        transition.start(player(), player(), (prev, next) -> { ends[0]++; return Unit.INSTANCE; });
        transition.start(player(), player(), (prev, next) -> { ends[0]++; return Unit.INSTANCE; });

        // One end per start; a transition that refused to start again would leave the count at 1.
        assertEquals(2, ends[0]);
    }
}
