package com.naver.vapp.base.navigation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.naver.vapp.R
import com.naver.vapp.shared.log.LogManager
import okhttp3.internal.toImmutableMap
import java.util.ArrayDeque
import java.util.LinkedHashMap

/**
 * Fragment를 replace 하지 않고 add 하여 유지하며 백스택을 직접 관리하는 Navigator구현체입니다.
 */
@Navigator.Name("fragment_keep")
class FragmentKeepNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentKeepNavigator.Destination>() {
    companion object {
        private const val BACK_STACK_IDS_KEY =
            "androidx-nav-fragment:navigator:backStackIds"

        val TAG: String = FragmentKeepNavigator::class.java.simpleName
    }

    /**
     * Destination ids in push order; the size doubles as the index in FragmentManager back stack
     * names.
     */
    private val backStack = ArrayDeque<Int>()

    /**
     * Names like "2-17" tie a FragmentManager entry to its position, so popping by name removes
     * that entry and everything above it.
     */
    private fun generateBackStackName(
        backStackIndex: Int,
        destId: Int
    ): String = "$backStackIndex-$destId"


    private fun instantiateFragment(
        context: Context, fragmentManager: FragmentManager,
        className: String, args: Bundle?
    ): Fragment {
        val fragmentFactory = fragmentManager.fragmentFactory
        val classLoader = context.classLoader
        return fragmentFactory.instantiate(classLoader, className)
    }

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Committing after state is saved would throw, so the call is dropped and null reported as
        // no navigation.
        if (fragmentManager.isStateSaved) {
            LogManager.info(
                TAG, "Ignoring navigate() call: FragmentManager has already"
                        + " saved its state"
            )
            return null
        }
        var className = destination.className
        // A leading dot marks a class name relative to the app package.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        val frag = instantiateFragment(
            context, fragmentManager,
            className, args
        )
        frag.arguments = args
        val ft = fragmentManager.beginTransaction()

        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1
        // Once any animation is set, unset ones become 0 (none) since setCustomAnimations takes
        // all four.
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }

        // Fragments are added, not replaced, so earlier screens keep their views under the new
        // one.
        ft.add(containerId, frag)
        ft.setPrimaryNavigationFragment(frag)

        val destId = destination.id

        val initialNavigation = backStack.isEmpty()   // no back stack
        val isSingleTopReplacement = (navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && backStack.peekLast() == destId)    // last fragment both exist & equals.

        val isAdded: Boolean
        if (initialNavigation) {
            // The very first fragment on an empty manager skips the back stack; one added over
            // existing fragments gets an entry so it can be popped later.
            if (fragmentManager.fragments.isNotEmpty()) {
                // Add to backstack so we can remove it (clearing history) later if needed.
                ft.addToBackStack(generateBackStackName(backStack.size + 1, destId))
            }
            isAdded = true
        } else if (isSingleTopReplacement) {
            // With a single entry the top fragment has no back stack record to pop, so the new one
            // is just added over it.
            if (backStack.size > 1) {
                // Single Top means we only want one instance on the back stack.
                fragmentManager.popBackStack(
                    generateBackStackName(backStack.size, backStack.peekLast()!!),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // Reuses the popped index so names stay aligned with backStack, whose size does
                // not change here.
                ft.addToBackStack(generateBackStackName(backStack.size, destId))
            }
            // Returning null tells the controller no new entry was pushed.
            isAdded = false  // destination must not be saved in backstack.
        } else {
            ft.addToBackStack(generateBackStackName(backStack.size + 1, destId))
            isAdded = true
        }
        if (navigatorExtras is Extras) {
            for ((key, value) in navigatorExtras.getSharedElements()) {
                ft.addSharedElement(key, value)
            }
        }
        // Lets the add and a pending pop be optimised together so the replaced fragment need not
        // run a full cycle.
        ft.setReorderingAllowed(true)
        ft.commit()
        if (isAdded) {
            // Recorded only after commit, so the next name's index matches this transaction's
            // entry.
            backStack.add(destId)
            return destination
        }
        return null
    }

    /**
     * An absent array leaves the current stack untouched rather than clearing it.
     */
    override fun onRestoreState(savedState: Bundle) {
        val backStack =
            savedState.getIntArray(BACK_STACK_IDS_KEY)
        if (backStack != null) {
            this.backStack.clear()
            for (destId in backStack) {
                this.backStack.add(destId)
            }
        }
    }

    override fun onSaveState(): Bundle? {
        val b = Bundle()
        val backStack = IntArray(backStack.size)
        var index = 0
        for (id in this.backStack) {
            backStack[index++] = id
        }
        b.putIntArray(BACK_STACK_IDS_KEY, backStack)
        return b
    }

    override fun popBackStack(): Boolean {
        // False with an empty stack lets the controller handle the back press elsewhere.
        if (backStack.isEmpty()) {
            return false
        }
        if (fragmentManager.isStateSaved) {
            LogManager.info(
                TAG, "Ignoring popBackStack() call: FragmentManager has already"
                        + " saved its state"
            )
            return false
        }
        // Inclusive pop by the top entry's name removes its transaction and thereby the added
        // fragment.
        fragmentManager.popBackStack(
            generateBackStackName(backStack.size, backStack.peekLast()!!),
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // Kept in step with the FragmentManager pop above; skipping it would misnumber later
        // names.
        backStack.removeLast()
        return true
    }

    /**
     * [NavDestination] specific to [FragmentKeepNavigator]
     */
    @NavDestination.ClassType(Fragment::class)
    class Destination : NavDestination {

        lateinit var className: String

        /**
         * Construct a new fragment destination. This destination is not valid until you set the
         * Fragment via [className].
         *
         * @param navigator the [FragmentKeepNavigator] this destination will be
         * associated with.
         */
        constructor(navigator: Navigator<out Destination>) : super(navigator)

        /**
         * Construct a new fragment destination. This destination is not valid until you set the
         * Fragment via [className].
         *
         * @param navigatorProvider The [NavigatorProvider] which holds your
         * [FragmentKeepNavigator]. This will be used to
         * retrieve the correct [FragmentKeepNavigator] instance for this destination.
         */
        constructor(navigatorProvider: NavigatorProvider) : this(
            navigatorProvider.getNavigator(
                FragmentKeepNavigator::class.java
            )
        )

        private fun applyClassName(className: String): Destination {
            this.className = className
            return this
        }

        @CallSuper
        override fun onInflate(
            context: Context, attrs: AttributeSet
        ) {
            super.onInflate(context, attrs)
            val array = context.resources.obtainAttributes(
                attrs,
                R.styleable.FragmentKeepNavigator
            )
            // A missing attribute leaves className unset, and navigate would then throw on access.
            array.getString(0)?.let {
                applyClassName(it)
            }
            array.recycle()
        }
    }

    /**
     * Extras unique to [FragmentKeepNavigator].
     */
    class Extras(sharedElements: Map<View, String>) : Navigator.Extras {
        private val sharedElements: MutableMap<View, String>

        /**
         * Returns the map containing shared elements associated with these Extras. The returned map
         * is unmodifiable.
         *
         * @return [Map] of the shared elements.
         */
        fun getSharedElements(): Map<View, String> {
            // A copy is returned so callers can't alter the transaction's shared elements.
            return sharedElements.toImmutableMap()
        }

        /**
         * Builder for constructing new [Extras] instances. The resulting instances are
         * immutable.
         */
        class Builder {
            private val sharedElements: MutableMap<View, String>

            /**
             * Adds multiple shared elements for mapping Views to transition names. The View
             * instances and transition names that uniquely identify them must be unique within the
             * destination fragment. Entries with a null View or name are skipped.
             *
             * @param sharedElements shared element mapping including the [View] instances
             * and shared element transition names to map them to.
             *
             * @return this [Builder]
             */
            fun addSharedElements(sharedElements: Map<View, String?>): Builder {
                for ((key, value) in sharedElements) {
                    // Null keys or names are skipped instead of failing the build.
                    if (key != null && value != null) {
                        addSharedElement(key, value)
                    }
                }
                return this
            }

            /**
             * Maps the given View instance to the provided shared element transition name.
             *
             * @param sharedElement [View] to map to the provided transition name.
             *
             * @param name transition name to map the View to.
             *
             * @return this [Builder]
             */
            private fun addSharedElement(sharedElement: View, name: String): Builder {
                sharedElements.put(sharedElement, name)
                return this
            }

            /**
             * Constructs the final [Extras] instance.
             *
             * @return A new immutable [Extras] instance.
             */
            fun build(): Extras {
                return Extras(sharedElements)
            }

            init {
                sharedElements = LinkedHashMap()
            }
        }

        /**
         * Copies the given shared element mappings, see
         * [androidx.fragment.app.FragmentTransaction.addSharedElement].
         */
        init {
            // Copied so later changes to the caller's map do not reach this instance; order is
            // kept.
            this.sharedElements = LinkedHashMap()
            this.sharedElements.putAll(sharedElements)
        }
    }
}
