package com.naver.vapp.base.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface ContractLookUp<Contract> {

    val contract: Contract

    val contracts: List<Contract>

    val parentContract: Contract?

    val childContracts: List<Contract>

    val activeContracts: List<Contract>

    val allContracts: List<Contract>

    object LookUpUtils {
        /**
         * Recursively collect all descendant fragments which implement the contract and return a List of them.
         * @param contractClazz the contract interface class this fragment should implement.
         * @param activeOnly only collect fragments which is visible to the user if set to true.
         */
        private fun <Contract : Any> FragmentManager.collectContractsRecursive(
            contractClazz: Class<Contract>,
            activeOnly: Boolean
        ): List<Contract> {
            val childFragments = mutableListOf<Contract>()
            // Fills one shared list so the recursion never allocates intermediate lists.
            collectContractsInto(contractClazz, childFragments, activeOnly)
            return childFragments
        }

        private fun <Contract : Any> FragmentManager?.collectContractsInto(
            contractClazz: Class<Contract>,
            children: MutableList<Contract>,
            activeOnly: Boolean
        ) {
            // Children are visited before their parent, so deeper fragments come first in the
            // result; a null manager or fragment list adds nothing.
            this?.fragments?.forEach { fragment ->
                fragment.childFragmentManager.collectContractsInto(
                    contractClazz,
                    children,
                    activeOnly
                )
                // userVisibleHint is true unless a fragment sets it otherwise, so activeOnly
                // filters only fragments that explicitly hide themselves.
                if (!contractClazz.isAssignableFrom(fragment.javaClass)
                    || (activeOnly && !fragment.userVisibleHint)
                ) {
                    return@forEach
                }

                @Suppress("UNCHECKED_CAST")
                children += fragment as Contract
            }
        }

        /**
         * Collect the direct child fragments which implement the contract and return a List of them.
         * @param contractClazz the interface class this fragment should implement.
         * @param activeOnly only collect fragments which is visible to the user if set to true.
         */
        private fun <Contract : Any> FragmentManager?.collectDirectContracts(
            contractClazz: Class<Contract>,
            activeOnly: Boolean
        ): List<Contract> {
            val childFragments = mutableListOf<Contract>()
            // Unlike collectContractsInto, this does not descend into child managers: only direct
            // children are returned.
            this?.fragments?.forEach { fragment ->
                if (!contractClazz.isAssignableFrom(fragment.javaClass)
                    || (activeOnly && !fragment.userVisibleHint)
                ) {
                    return@forEach
                }

                @Suppress("UNCHECKED_CAST")
                childFragments += fragment as Contract
            }
            return childFragments
        }

        /**
         * Find out the single parent object which implement the contract interface.
         * @param contractClazz the contract interface class this parent should implement.
         * @return a single non-null object if found out, null if not found out.
         */
        private fun <Contract : Any> Activity?.findContractInActivity(
            contractClazz: Class<Contract>
        ): Contract? = when {
            // The activity itself is checked first, then its parent chain; the first match wins.
            this != null && contractClazz.isAssignableFrom(javaClass) -> {
                @Suppress("UNCHECKED_CAST")
                this as Contract
            }
            this?.parent != null -> {
                parent.findContractInActivity(contractClazz)
            }
            else -> {
                null
            }
        }

        /**
         * Find out the single parent object which implement the contract interface.
         * @param contractClazz the contract interface class this parent should implement.
         * @return a single non-null object if found out, null if not found out.
         */
        private fun <Contract : Any> Fragment?.findContractInParents(
            parentActivity: Activity?,
            contractClazz: Class<Contract>
        ): Contract? = when {
            // Nearest ancestor wins: this fragment, then parent fragments, and only at the top the
            // hosting activity.
            this != null && contractClazz.isAssignableFrom(javaClass) -> {
                @Suppress("UNCHECKED_CAST")
                this as Contract
            }
            this?.parentFragment != null -> {
                parentFragment.findContractInParents(parentActivity, contractClazz)
            }
            // The activity passed from the starting fragment is used even when recursing through
            // parent fragments.
            parentActivity != null -> {
                parentActivity.findContractInActivity(contractClazz)
            }
            else -> {
                null
            }
        }

        /**
         * get all of the descendants of this fragment which implement the contract interface.
         * @param contractClazz the contract interface class these descendants should implement.
         * @param activeOnly only collect fragments which is visible to the user if set to true.
         * @return a Collection of all the child objects which implement the contract interface.
         */
        fun <Contract : Any> Fragment?.getChildContracts(
            contractClazz: Class<Contract>,
            activeOnly: Boolean = false
        ): List<Contract> = this?.childFragmentManager?.collectContractsRecursive(
            contractClazz,
            activeOnly
        ) ?: emptyList()

        /**
         * get all of the descendants which implement the contract interface.
         * @param contractClazz the contract interface class these descendants should implement.
         * @param activeOnly only collect fragments which is visible to the user if set to true.
         * @return a Collection of all the child objects which implement the contract interface.
         */
        fun <Contract : Any> FragmentActivity?.getActivityChildContracts(
            contractClazz: Class<Contract>,
            activeOnly: Boolean = false
        ): List<Contract> = this?.supportFragmentManager?.collectContractsRecursive(
            contractClazz,
            activeOnly
        ) ?: emptyList()

        /**
         * get the direct child fragments which implement the contract interface.
         * @param contractClazz the contract interface class these children should implement.
         * @param activeOnly only collect fragments which is visible to the user if set to true.
         * @return a Collection of child objects which implement the contract interface.
         */
        fun <Contract : Any> Fragment?.getActiveChildContracts(
            contractClazz: Class<Contract>,
            activeOnly: Boolean = false
        ): List<Contract> = this?.childFragmentManager?.collectDirectContracts(
            contractClazz,
            activeOnly
        ) ?: emptyList()

        /**
         * get the direct child fragments which implement the contract interface.
         * @param contractClazz the contract interface class these children should implement.
         * @param activeOnly only collect fragments which is visible to the user if set to true.
         * @return a Collection of child objects which implement the contract interface.
         */
        fun <Contract : Any> FragmentActivity?.getActiveActivityChildContracts(
            contractClazz: Class<Contract>,
            activeOnly: Boolean = false
        ): List<Contract> = this?.supportFragmentManager?.collectDirectContracts(
            contractClazz,
            activeOnly
        ) ?: emptyList()

        /**
         * get the hierarchical parent contract.
         * @param contractClazz the contract interface class this ancestor should implement.
         * @return the hierarchical parent contract, or null if not found.
         */
        fun <Contract : Any> Fragment?.findParentContract(
            contractClazz: Class<Contract>
        ): Contract? = this?.let { it.parentFragment.findContractInParents(it.activity, contractClazz) }

        /**
         * get the hierarchical parent contract.
         * @param contractClazz the contract interface class this ancestor should implement.
         * @return the hierarchical parent contract, or null if not found.
         */
        fun <Contract : Any> FragmentActivity?.findActivityParentContract(
            contractClazz: Class<Contract>
        ): Contract? = this?.parent?.findContractInActivity(contractClazz)

        /**
         * get the ancestor.
         * @param contractClazz the contract interface class this ancestor should implement.
         * @return the hierarchical parent contract, error if not found.
         * @throws ClassCastException if no ancestor implements the contract.
         */
        fun <Contract : Any> Fragment?.requireParentContract(
            contractClazz: Class<Contract>
        ): Contract = findParentContract(contractClazz)
            ?: throw ClassCastException("There is no parent class that implements ${contractClazz.name}")

        /**
         * get the ancestor.
         * @param contractClazz the contract interface class this ancestor should implement.
         * @return the hierarchical parent contract, error if not found.
         * @throws ClassCastException if no ancestor implements the contract.
         */
        fun <Contract : Any> FragmentActivity?.requireActivityParentContract(
            contractClazz: Class<Contract>
        ): Contract = findActivityParentContract(contractClazz)
            ?: throw ClassCastException("There is no parent class that implements ${contractClazz.name}")
    }
}
