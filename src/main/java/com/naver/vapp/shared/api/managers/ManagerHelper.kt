package com.naver.vapp.shared.api.managers

import android.content.Context
import com.naver.vapp.shared.log.LogManager

/**
 * Caches one instance per Manager class for the whole process. The map is not synchronized.
 */
object ManagerHelper {
    private val serviceMap = mutableMapOf<Class<*>, Manager>()

    @JvmStatic
    fun <T : Manager> getManager(context: Context, managerClass: Class<T>?): T? {
        requireNotNull(managerClass) { "Required value was null." }
        var manager = serviceMap[managerClass]

        if (manager == null) {
            try {
                // The class must declare a constructor taking only a Context; it is called even if
                // private.
                val declaredConstructor = managerClass.getDeclaredConstructor(Context::class.java)
                declaredConstructor.isAccessible = true
                manager = declaredConstructor.newInstance(context) as Manager
                serviceMap[managerClass] = manager
            } catch (e: Exception) {
                LogManager.e("ManagerHelper", "Failed to create 'Manager'! e=$e, class=$managerClass", e)
                // A failed construction is not cached, so the next call tries again.
                return null
            }
        }

        return manager as T?
    }

    @JvmStatic
    fun onActivityClosed() {
        // Removal goes through the iterator so the map can change during the loop. Only managers
        // that ask to be released are dropped, and the next getManager builds a new one.
        val iterator = serviceMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = serviceMap[key]
            if (value != null && value.releaseOnAllActivityClosed()) {
                value.release()
                iterator.remove()
            }
        }
    }
}
