package tv.vlive.ui.home.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.util.gson.GsonUtil;

/**
 * One container with its own home fragment and a stack of fragments pushed above it. After
 * release() every method that touches fragmentManager or container throws.
 */
public class Boat {
	public Context context;
	public View container;
	public HomeFragment home;
	public FragmentManager fragmentManager;
	public int index;
	/**
	 * Static and shared by every Boat, so tags stay unique across boats. It advances only after a
	 * commit that did not throw.
	 */
	private static int fragmentCounter = 0;

	public static class Ticket {
		public static class Builder {
			private Context context;
			private Screen screen;
			private Behavior behavior;
			private Bundle arguments;
			private Animation animation;
			private Map<String, String> extras;

			public Builder(@NonNull Context context) {
				this.context = context;
				// Defaults are a slide animation, push behavior and no extras.
				this.animation = Animation.SlideInOut;
				this.extras = null;
				this.behavior = Behavior.Push;
			}

			public Builder setScreen(@NonNull Screen screen) {
				this.screen = screen;
				return this;
			}

			public Builder setBehavior(@NonNull Behavior behavior) {
				this.behavior = behavior;
				return this;
			}

			/**
			 * show() and buildForResult always open ModalActivity, whatever behavior is set. Only
			 * Boat.launch honors Push.
			 */
			public Ticket show() {
				Ticket ticket = build();
				ticket.show();
				return ticket;
			}

			public Builder setAnimation(@NonNull Animation animation) {
				this.animation = animation;
				return this;
			}

			public Ticket buildForResult(int requestCode) {
				Ticket ticket = build();
				ticket.showForResult(requestCode);
				return ticket;
			}

			public Builder setArguments(@NonNull Bundle arguments) {
				this.arguments = arguments;
				return this;
			}

			public Builder addExtra(@NonNull Object extra) {
				if (extras == null) {
					extras = new HashMap<>();
				}
				// Extras are keyed by canonical class name, so a second extra of the same class
				// replaces the first. Values that serialize to null are dropped.
				String key = extra.getClass().getCanonicalName();
				String value = GsonUtil.toJson(extra);
				if (value != null) {
					extras.put(key, value);
				}
				return this;
			}

			public Ticket build() {
				return new Ticket(context, screen, behavior, animation, arguments, extras);
			}

			/**
			 * Hands the ticket to the RxBus; nothing is shown by this call itself.
			 */
			public Ticket post() {
				Ticket ticket = build();
				ticket.post();
				return ticket;
			}
		}

		public final Context context;
		public final Screen screen;
		public final Behavior behavior;
		public final Animation animation;
		public final Bundle arguments;
		public final Map<String, String> extras;

		public static Builder builder(@NonNull Context context) {
			return new Builder(context);
		}

		private Bundle buildArguments() {
			// When arguments were given, extras are written into that same Bundle, not a copy.
			Bundle bundle = arguments;
			if (extras != null) {
				if (bundle == null) {
					bundle = new Bundle();
				}
				for (String extra : extras.keySet()) {
					bundle.putString(extra, extras.get(extra));
				}
			}

			return bundle;
		}

		private Ticket(@NonNull Context context,
		               @NonNull Screen screen,
		               @NonNull Behavior behavior,
		               @NonNull Animation animation,
		               @Nullable Bundle arguments, @Nullable Map<String, String> extras) {
			this.context = context;
			this.screen = screen;
			this.behavior = behavior;
			this.animation = animation;
			this.arguments = arguments;
			this.extras = extras;
		}

		public void show() {
			ModalActivity.start(context, screen, buildArguments());
		}

		public void showForResult(int requestCode) {
			ModalActivity.startForResult(context, screen, buildArguments(), requestCode);
		}

		public void post() {
			RxBus.from(context).post(this);
		}
	}

	public Boat(@NonNull Context context,
	            int index,
	            @NonNull View container,
	            @NonNull HomeFragment home,
	            @NonNull FragmentManager fragmentManager) {
		this.index = index;
		this.context = context;
		this.container = container;
		this.home = home;
		this.fragmentManager = fragmentManager;
	}

	private void pushFragment(Ticket ticket) {
		// The counter value is also the back stack name and the HomeFragment title.
		String fragmentTag = String.valueOf(fragmentCounter);
		Fragment fragment = null;
		try {
			// Needs a public no-arg constructor. On failure nothing is pushed and the counter does
			// not move.
			fragment = ticket.screen.fragmentClass.newInstance();
			if (fragment instanceof HomeFragment) {
				((HomeFragment)fragment).setAnimation(ticket.animation);
				((HomeFragment)fragment).setTitle(fragmentTag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// Same merge as buildArguments, and it also writes into ticket.arguments.
		Bundle arguments = ticket.arguments;
		if (ticket.extras != null) {
			if (arguments == null) {
				arguments = new Bundle();
			}
			for (String extra : ticket.extras.keySet()) {
				arguments.putString(extra, ticket.extras.get(extra));
			}
		}
		if (arguments != null) {
			fragment.setArguments(arguments);
		}

		// The previous top is marked invisible before the new fragment is added.
		Fragment topFragment = fragmentManager.findFragmentById(container.getId());
		if (topFragment instanceof HomeFragment) {
			((HomeFragment)topFragment).setVisibleToUser(false);
		}

		try {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (ticket.animation != Animation.None) {
				transaction.setCustomAnimations(
						ticket.animation.enterAnim,
						ticket.animation.exitAnim,
						ticket.animation.popEnterAnim,
						ticket.animation.popExitAnim);
			}
			// Uses add, not replace, so the fragment below stays in the container and returns on
			// pop.
			transaction.add(container.getId(), fragment, fragmentTag);
			transaction.addToBackStack(fragmentTag);
			// Does not throw after onSaveInstanceState, but the transaction may be lost on
			// restore.
			transaction.commitAllowingStateLoss();
			fragmentCounter++;
		} catch (Exception e) {
			LogManager.error("FragmentTransactionError", "Boat.push", e);
		}
	}

	public void release(){
		List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments.size() > 0) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			for (Fragment fragment : fragments) {
				transaction.remove(fragment);
			}
			// Runs synchronously so removal finishes before the references below are cleared.
			transaction.commitNowAllowingStateLoss();
		}

		context = null;
		home = null;
		fragmentManager = null;
		container = null;
	}

	@SuppressLint("CheckResult")
	public void select() {
		Fragment fragment = fragmentManager.findFragmentById(container.getId());

		// A null fragment means home has never been attached to this container.
		if (fragment == null) {
			try {
				fragmentManager.beginTransaction()
						.replace(container.getId(), home)
						.commitAllowingStateLoss();

				// Waits for the first lifecycle value equal to 2, then marks home visible once.
				Single.fromObservable(home.lifecycle()
						.filter(state -> state.intValue() == 2)
						.take(1))
						.subscribe(item -> home.setVisibleToUser(true));
			} catch (Exception e) {
				LogManager.error("FragmentTransactionError", "Boat.select", e);
			}
		}
		// Raises this boat's container above the sibling containers.
		container.bringToFront();
		container.requestLayout();
		container.invalidate();
		// This is the fragment found before any replace. A home attached just above is handled by
		// the subscription instead.
		if (fragment instanceof HomeFragment && fragment.isVisible()) {
			((HomeFragment)fragment).setVisibleToUser(true);
		}
	}

	public void showHome() {
		Fragment fragment = fragmentManager.findFragmentById(container.getId());
		if (fragment != home) {
			try {
				// Replace removes every fragment added to this container and puts home back.
				fragmentManager.beginTransaction()
						.replace(container.getId(), home)
						.commitAllowingStateLoss();
			} catch (Exception e) {
				LogManager.error("FragmentTransactionError", "Boat.clear", e);
			}
		}

		// Looked up again, but the replace above commits asynchronously, so this may still be the
		// old fragment.
		fragment = fragmentManager.findFragmentById(container.getId());
		if (fragment instanceof HomeFragment && fragment.isVisible()) {
			((HomeFragment)fragment).setVisibleToUser(true);
		}
	}

	public void deselect(){
		Fragment fragment = fragmentManager.findFragmentById(container.getId());

		if (fragment != null && fragment instanceof HomeFragment){
			((HomeFragment)fragment).setVisibleToUser(false);
		}
	}

	public void launch(@NonNull Ticket ticket) {
		// Resettable screens need a login first and are dispatched only if login succeeds. A
		// non-Activity context skips the login step.
		if (ticket.screen.resettable && context instanceof Activity) {
			LoginManager.loginThen(((Activity) context), () -> {
				if (LoginManager.isLoggedIn()) {
					dispatch(ticket);
				}
			});
		} else {
			dispatch(ticket);
		}
	}

	private void presentModal(Ticket ticket) {
		ModalActivity.start(context, ticket.screen, ticket.buildArguments());
	}

	private void dispatch(@NonNull Ticket ticket) {
		Behavior behavior = ticket.behavior;
		if (behavior == Behavior.Push) {
			pushFragment(ticket);
		} else if (behavior == Behavior.Modal) {
			presentModal(ticket);
		}
	}

	public Fragment getCurrentFragment() {
		return fragmentManager.findFragmentById(container.getId());
	}
}
