/*
 * Checks that an earlier finish is not replayed to a waiter that starts observing loginFinished
 * afterwards. It also checks that a waiter which removes itself in onChanged sees only the first
 * of two later finishes.
 */
package com.naver.vapp.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A waiter for the login screen's finish, as LoginManager.loginMandatory registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    @Test
    public void aWaiterAfterAnEarlierFinishRunsOnceOnTheNextFinish() {
        LoginSession session = new LoginSession();
        session.finishEvent().emit();
        List<Unit> seen = new ArrayList<>();
        session.loginFinished().observeForever(new Observer<Unit>() {
            @Override
            public void onChanged(Unit unit) {
                seen.add(unit);
                // Removing itself inside onChanged is what leaves the second emit unseen, so the
                // count stays at 1.
                session.loginFinished().removeObserver(this);
            }
        });
        assertEquals(0, seen.size());

        session.finishEvent().emit();
        session.finishEvent().emit();

        assertEquals(1, seen.size());
    }
}
