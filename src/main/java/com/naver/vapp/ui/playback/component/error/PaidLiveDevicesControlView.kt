package com.naver.vapp.ui.playback.component.error

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.naver.vapp.R
import com.naver.vapp.model.DeviceInfo

/**
 * Inflates the device layout and binds the first two devices at construction; any further devices
 * are not shown.
 */
class PaidLiveDevicesControlView(
    private val context: Context,
    infos: List<DeviceInfo>
) {

    val view: View = LayoutInflater.from(context).inflate(R.layout.ch, null)

    private fun resolveDeviceName(context: Context, deviceName: String?): String {
        var name = deviceName
        // A null or empty name falls back to the placeholder string.
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.eS)
        }
        return name!!
    }

    private fun bindDevices(infos: List<DeviceInfo>) {
        val device1 = view.findViewById<TextView>(R.id.Ug)
        val device2 = view.findViewById<TextView>(R.id.Vg)
        val dot2 = view.findViewById<ImageView>(R.id.Lh)

        if (infos.isEmpty()) {
            device1.text = context.getString(R.string.eS)
            device2.text = context.getString(R.string.eS)
        } else {
            // A null name gives null text here, because let skips resolveDeviceName; only an empty
            // name gets the placeholder.
            device1.text = infos[0].name?.let { resolveDeviceName(context, it) }
            if (infos.size < 2) {
                // With one device, the second row and its separator dot are hidden; an empty list
                // instead shows the placeholder in both rows.
                dot2.visibility = View.GONE
                device2.visibility = View.GONE
            } else {
                device2.text = infos[1].name?.let { resolveDeviceName(context, it) }
            }
        }
    }

    init {
        bindDevices(infos)
    }
}
