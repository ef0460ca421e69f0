package com.naver.vapp.ui.login.programinfo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.utils.AssetUtil

/**
 * 오픈소스 유의사항 프래그먼트
 */
class OpenSourceLegalNoticeFragment : BaseFragment(R.layout.f_title_bar_recycler_view) {

    private lateinit var binding: FragmentTitleBarBinding

    /**
     * Read from assets on first bind only, then reused for every later rebind of the single row.
     */
    private val legalText: String by lazy {
        AssetUtil.readAsset(context, LEGAL_FILE_NAME, "UTF-8")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout passed to the constructor is what makes this cast hold; changing one requires
        // changing the other.
        binding = getBinding()

        binding.title.setTitle(R.string.legal)
        binding.title.setBackBtnClickListener {
            popBackStackOnce()
        }

        // Pull-to-refresh is disabled because the notice is static asset text with nothing to
        // reload.
        binding.pullToRefresh.isEnabled = false
        binding.recyclerView.adapter = MyAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * A one-row adapter showing the whole notice in a single TextView, so the list only supplies
     * scrolling.
     */
    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return TextViewHolder(TextView(parent.context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = legalText
        }

        /**
         * Always exactly one row, independent of the text's length or content.
         */
        override fun getItemCount(): Int = 1
    }

    class TextViewHolder(textView: TextView) : RecyclerView.ViewHolder(textView)

    companion object {
        /**
         * Must match an asset file name exactly; a renamed asset breaks the lookup in
         * readAssetAsString.
         */
        const val LEGAL_FILE_NAME = "20211221_License_NAVER_VLive_Android.txt"
    }
}
