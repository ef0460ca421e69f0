package tv.vlive.ui.home.navigation;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.Disposable;

import tv.vlive.ui.home.HomeFragment;

/**
 * Holds one Boat per key and routes tickets, back presses and activity results to the boat whose
 * key is currentKey. Only one boat is active after select or activateCurrent.
 */
public class Pier {

    private FragmentManager fragmentManager;
    private SparseArray<Boat> boats;
    private int currentKey;

    private RxBus rxBus;
    private Disposable busSubscription;
    private Event event;

    /**
     * Runs after every back stack change and also by hand after a remove in handleBack, so a
     * HomeFragment that becomes visible again in the current container is told it is visible to
     * the user.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = () -> {
        Boat boat = boats.get(currentKey);
        if (boat != null) {
            Fragment fragment = fragmentManager.findFragmentById(boat.container.getId());
            if (fragment != null && fragment instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                if (homeFragment.isVisible()) {
                    homeFragment.setVisibleToUser(true);
                }
            }
        }
    };

    /**
     * Does nothing when no boat is registered under currentKey.
     */
    public void startCurrent() {
        Boat boat = boats.get(currentKey);
        if (boat == null) {
            return;
        }
        boat.showHome();
    }

    /**
     * Resets every boat except the current one, and leaves the current one as it is.
     */
    public void pauseOthers() {
        for (int index = 0; index < boats.size(); index++) {
            int key = boats.keyAt(index);
            if (key != currentKey) {
                Boat boat = boats.get(key);
                boat.showHome();
            }
        }
    }

    /**
     * Must be called at most once: busSubscription is nulled here, and a second call would throw
     * on dispose. After it, every other method fails because boats and fragmentManager are null.
     */
    public void destroy() {
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        busSubscription.dispose();
        busSubscription = null;

        disposeBoats();
        boats = null;
        rxBus = null;
        fragmentManager = null;
        event = null;
    }

    public void deactivateAll() {
        for (int index = 0; index < boats.size(); index++) {
            int key = boats.keyAt(index);
            Boat boat = boats.get(key);
            boat.deselect();
        }
    }

    /**
     * Leaves exactly one boat active, the one under currentKey, and deactivates all the others.
     */
    public void activateCurrent() {
        for (int index = 0; index < boats.size(); index++) {
            int key = boats.keyAt(index);
            if (key == currentKey) {
                boats.get(key).select();
            } else {
                boats.get(key).deselect();
            }
        }
    }

    public Boat currentBoat() {
        return boats.get(currentKey);
    }

    private class Event {

        /**
         * A ticket that arrives while currentKey has no boat is dropped.
         */
        private void deliverToCurrent(Boat.Ticket ticket) {
            Boat boat = boats.get(currentKey);
            if (boat == null) {
                return;
            }
            boat.launch(ticket);
        }

    }

    /**
     * Runs from the constructor, before the Builder assigns boats. A ticket delivered in that gap
     * would hit a null boats field.
     */
    private void subscribeEvents() {
        // tickets posted on the bus go to the boat that is selected when they arrive
        busSubscription = rxBus.filter(b -> {
            return b instanceof Boat.Ticket;
        }).cast(Boat.Ticket.class).subscribe(event::deliverToCurrent);

        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    private void disposeBoats() {
        for (int index = 0; index < boats.size(); index++) {
            int key = boats.keyAt(index);
            Boat boat = boats.get(key);
            boat.release();
        }
        boats.clear();
    }

    private Pier(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.rxBus = RxBus.get(context);
        this.event = new Event();
        this.subscribeEvents();
    }

    public static Builder builder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    /**
     * An unknown key is ignored and the selection stays as it was.
     */
    public void select(int key) {
        Boat boat = boats.get(key);
        if (boat == null) {
            return;
        }
        Boat currentBoat = boats.get(currentKey);
        // Reselecting the shown boat never switches boats. It returns early whenever its container
        // holds a fragment, even if that fragment is not a resumed HomeFragment.
        if (currentBoat == boat) {
            Fragment fragment = fragmentManager.findFragmentById(currentBoat.container.getId());
            if (fragment != null) {
                if (fragment instanceof HomeFragment && fragment.isResumed()) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    // selecting the current boat again pops its whole back stack
                    if (!homeFragment.allowsPopup()) {
                        // Pops the first entry and everything above it, which empties the whole
                        // back stack of this FragmentManager.
                        fragmentManager.popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
                return;
            }
        }
        // The old boat is deactivated before the new one is activated, and currentKey moves only
        // after both steps.
        if (currentBoat != null) {
            currentBoat.deselect();
        }
        boat.select();
        currentKey = key;
    }

    /**
     * Forwards a result only to a HomeFragment in the current container. Any other fragment type,
     * or no fragment, drops the result.
     */
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        Boat boat = boats.get(currentKey);
        if (boat == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentById(boat.container.getId());
        if (fragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) fragment;
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true when the back press was consumed. False lets the caller fall back to default
     * handling.
     */
    public boolean handleBack() {
        Boat boat = boats.get(currentKey);
        if (boat == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentById(boat.container.getId());
        if (fragment == null) {
            return false;
        }
        // At the boat's root fragment, back clears the entire back stack if it has entries.
        // Otherwise it reports not handled.
        if (fragment == boat.home) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return true;
            }
            return false;
        }
        // the last screen shown in a modal activity closes the activity
        if ((fragment.getActivity() != null) && (fragment.getActivity() instanceof ModalActivity)) {
            // Either condition is enough: one back stack entry, or exactly two fragments in the
            // manager.
            if ((fragmentManager.getBackStackEntryCount() == 1) || (fragmentManager.getFragments().size() == 2)) {
                fragment.getActivity().finish();
                return true;
            }
        }

        if (fragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) fragment;
            // The fragment gets the first chance to consume back before any pop or remove.
            if (homeFragment.handleBackPress()) {
                return true;
            }

            try {

                int entryCount = fragmentManager.getBackStackEntryCount();

                if (entryCount < 1) {
                    return false;
                }

                FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(entryCount - 1);

                // Pops only when the top entry's name is the tag of the shown fragment. Otherwise
                // the fragment was not added under that entry, so it is removed directly.
                if (fragmentManager.findFragmentByTag(backStackEntry.getName()) == fragment) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    if (homeFragment.getAnimation() != null) {
                        transaction.setCustomAnimations(homeFragment.getAnimation().enterAnim, homeFragment.getAnimation().exitAnim);
                    }

                    transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();

                    // A plain remove does not change the back stack, so the listener is not
                    // triggered on its own and is run here.
                    backStackListener.onBackStackChanged();
                }

                return true;
            } catch (Exception e) {
                LogManager.error("FragmentTransactionError", "Pier.back", e);
                return false;
            }
        }
        return false;
    }

    public static class Builder {

        private Context context;
        private FragmentManager fragmentManager;
        private SparseArray<Boat> boats;

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.boats = new SparseArray<>();
        }

        public Builder addBoat(int key, View container, HomeFragment rootFragment) {
            Boat boat = new Boat(context, key, container, rootFragment, fragmentManager);
            this.boats.put(key, boat);
            return this;
        }

        public Pier build() {
            Pier pier = new Pier(context, fragmentManager);
            pier.boats = this.boats;
            // Throws if no boat was added, because keyAt(0) needs at least one entry. SparseArray
            // keeps keys sorted, so the default is the smallest key, not the first one added.
            pier.currentKey = boats.keyAt(0);
            return pier;
        }

        /**
         * Selecting a key that was never added leaves the default, the smallest key, as current.
         */
        public Pier buildAndSelect(int key) {
            Pier pier = build();
            pier.select(key);
            return pier;
        }

    }
}
