package app.player.focus

import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import io.reactivex.functions.BiConsumer

/**
 * 전역 관찰자를 추가합니다.
 *
 * @param observer 전역 관찰자
 */
fun addGlobalObserver(observer: PlayerFocus.GlobalObserver) = PlayerFocus.addGlobalObserver(observer)

/**
 * @see PlayerFocus.setPriorities
 */
fun requestFocus(group: String, vararg priorities: Int) = PlayerFocus.setPriorities(group, *priorities)

/**
 * @see PlayerFocus.getCurrent
 */
fun getFocused() = PlayerFocus.current

/**
 * @see PlayerFocus.getCurrentPriority
 */
fun getFocusCount() = PlayerFocus.currentPriority

/**
 * @see PlayerFocus.keepAlive
 */
fun getFocusById(id: Long) = PlayerFocus.keepAlive(id)

/**
 * @see PlayerFocus.acquire
 */
fun findFocusByCondition(function: (PlayerFocus.Condition.Factory) -> PlayerFocus.Condition)
        = PlayerFocus.acquire(function)

/**
 * @see PlayerFocus.removeGlobalObserver
 */
fun removeGlobalObserver(observer: PlayerFocus.GlobalObserver) = PlayerFocus.removeGlobalObserver(observer)

/**
 * @see PlayerFocus.putHints
 */
fun applyPairs(vararg pairs: Pair<Int, String>) = PlayerFocus.putHints(*pairs)

/**
 * @see PlayerFocus.request
 */
fun createFocus(priority: Int) = PlayerFocus.request(priority)

/**
 * @see PlayerFocus.request
 */
fun createFocusWithObserver(priority: Int, observer: PlayerFocus.Observer? = null)
        = PlayerFocus.request(priority, observer)

/**
 * @see PlayerFocus.request
 */
fun createFocusWithCallback(priority: Int,
                            function: (focus: PlayerFocus, event: Boolean, player: ZenteMex?) -> Unit)
        = PlayerFocus.request(priority, function)

/**
 * @see PlayerFocus.withFocusedPlayer
 */
fun findFocusByConsumer(consumer: BiConsumer<PlayerFocus, ZenteMex>)
        = PlayerFocus.withFocusedPlayer(consumer)

/**
 * @see PlayerFocus.withFocusedPlayer
 */
fun findFocusByFunction(function: (focus: PlayerFocus, player: ZenteMex) -> Unit)
        = PlayerFocus.withFocusedPlayer(function)
