package com.naver.vapp.ui.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentSunsetBinding
import com.naver.vapp.databinding.ItemSunsetBinding
import com.naver.vapp.model.SunsetBody
import com.naver.vapp.model.SunsetLink
import com.naver.vapp.shared.extension.dpToPx
import com.naver.vapp.shared.log.LogManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SunsetFragment @Inject constructor() : BaseFragment(
    R.layout.fragment_sunset
) {
    private lateinit var binding: FragmentSunsetBinding
    private val viewModel by activityViewModels<SunsetViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarColor(
            requireActivity().window,
            ContextCompat.getColor(requireContext(), R.color.PrimaryBgDefault)
        )
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // Back closes the activity instead of navigating back, tied to the view lifecycle so the
        // callback drops with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            requireActivity().finish()
        }
        // Binds once from the current value; later changes are not observed.
        bindSunset(viewModel.sunsetBody.value)
    }

    private fun bindSunset(model: SunsetBody?) {
        // Without a payload the message stays unset and the button is left without a listener.
        if (model == null) return
        binding.sunsetMessage.text = model.getMessage()
        if (model.links.isNotEmpty()) {
            val list = model.links
            val adapter = object : BaseAdapter() {
                override fun getItem(position: Int): SunsetLink {
                    return list[position]
                }

                override fun getCount(): Int {
                    return list.size
                }

                override fun getView(
                    position: Int,
                    convertView: View?,
                    viewGroup: ViewGroup
                ): View {
                    var binding: ItemSunsetBinding
                    // Recycled rows are rebound rather than inflated again.
                    if (convertView == null) {
                        binding = ItemSunsetBinding.inflate(
                            LayoutInflater.from(context),
                            viewGroup,
                            false
                        )
                    } else {
                        binding =
                            ItemSunsetBinding.bind(convertView) as ItemSunsetBinding
                    }
                    // The divider is hidden on the first row only.
                    binding.split.visibility =
                        if (position > 0) View.VISIBLE else View.GONE
                    val item: SunsetLink = this.getItem(position)
                    val messageView: TextView? = binding.message
                    messageView!!.text = item.text
                    val subMessageView: TextView? = binding.subMessage
                    // Matched case-insensitively, so "MAILTO:" also counts as mail.
                    val isMail = item.url.startsWith("mailto:", true)
                    if (isMail) {
                        subMessageView!!.text = item.url.substring(7)
                        subMessageView.visibility = View.VISIBLE
                        // Mail rows show a second line, so the bottom padding goes to zero; plain
                        // rows keep 18dp instead.
                        messageView.setPadding(
                            messageView.paddingLeft,
                            messageView.paddingTop,
                            messageView.paddingRight,
                            dpToPx(0)
                        )
                    } else {
                        subMessageView!!.visibility = View.GONE
                        messageView.setPadding(
                            messageView.paddingLeft,
                            messageView.paddingTop,
                            messageView.paddingRight,
                            dpToPx(18)
                        )
                    }
                    return binding.root
                }

                override fun getItemId(i: Int): Long {
                    return i.toLong()
                }
            }
            binding.sunsetList.setAdapter(adapter)

            binding.sunsetList.setOnItemClickListener { _, _, position, _ ->
                val url = list[position].url
                try {
                    // A malformed URI throws here; any failure, including no activity to handle
                    // it, is swallowed below so a tap never crashes the screen.
                    val newIntent = Intent.parseUri(url, 0)
                    val intent = newIntent ?: return@setOnItemClickListener
                    // Restricting to browsable targets and clearing component and selector keeps a
                    // parsed intent URI from naming an arbitrary internal activity.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (ignore: Throwable) {
                }
            }
        }
        binding.sunsetBtn.setOnClickListener({
            launchWeverseApp()
        })
    }

    private fun launchWeverseApp() {
        val packageName = WEVERSE_PACKAGE_NAME

        val packageManager = activity?.packageManager
        // Null when the app is not installed, which falls through to the store page.
        val launchIntent: Intent? = packageManager?.getLaunchIntentForPackage(packageName)

        try {
            launchIntent?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(packageName)
                startActivity(launchIntent)
            } ?: run {
                openMarketPage()
            }
        } catch (e: Exception) {

        }
    }

    private fun openMarketPage() {
        val packageName = WEVERSE_PACKAGE_NAME

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            val infos: List<ResolveInfo>? = context?.packageManager?.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            infos?.apply {
                // Opens the store page in the first matching handler; with none, nothing happens.
                if (this.isNotEmpty()) {
                    var info: ResolveInfo = this[0]
                    intent.setPackage(info.activityInfo.packageName)
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            LogManager.e("Sunset", e.toString())
        }
    }

    companion object {
        // Package of the app this screen sends users to
        const val WEVERSE_PACKAGE_NAME = "co.benx.weverse"
    }
}
