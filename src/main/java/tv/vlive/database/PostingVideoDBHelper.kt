package tv.vlive.database

import io.reactivex.Observable
import com.naver.vapp.shared.V
import tv.vlive.database.dao.PostingVideoDao
import tv.vlive.database.model.PostingVideoModel
import tv.vlive.feature.upload.model.Token

/**
 * Thin wrapper over the posting-video DAO; calls run on the caller's thread except deleteExpired,
 * which runs on the subscribing scheduler.
 */
class PostingVideoDBHelper {
    private var dao: PostingVideoDao = VRoomDatabase.getInstance(V.self()).postingVideoDao()

    fun deleteById(id: Int) {
        dao.deleteById(id)
    }

    fun insert(model: PostingVideoModel) {
        dao.insert(model)
    }

    fun getById(id: Int): PostingVideoModel? {
        return dao.findById(id)
    }

    fun updateSession(
        id: Int,
        path: String,
        chunkIndex: Int,
        sessionKey: String,
        server: String
    ) {
        dao.updateSession(id, path, chunkIndex, sessionKey, server)
    }

    fun updatePath(id: Int, path: String, index: Int) {
        // Index 0 writes the first completed path; any other index writes the second.
        if (index == 0) {
            dao.updateCompleteFilePath1(id, path)
        } else {
            dao.updateCompleteFilePath2(id, path)
        }
    }

    fun deleteExpired(): Observable<Unit> {
        return Observable.fromCallable {
            val videos = dao.getAll()
            // An empty table completes without emitting work.
            if (videos.isNullOrEmpty()) return@fromCallable

            for (video in videos) {
                // Rows survive one hour past their token expiry. A model created without a token
                // stores -1, so it expires one hour after the epoch and is deleted on the next
                // sweep.
                if (System.currentTimeMillis() > video.expireTime + ONE_HOUR_MILLIS) {
                    dao.deleteById(video.id)
                }
            }
        }
    }


    fun createModel(
        id: Int,
        userId: String,
        channelSeq: Int,
        chunkIndex: Int,
        server: String,
        token: Token?,
        percent: Int,
        sessionKey: String
    ): PostingVideoModel {
        // A missing token is stored as an empty string with expireTime -1.
        val expireTime = token?.expireTime ?: -1L
        val tokenString = token?.token ?: ""
        return PostingVideoModel(
            id,
            userId,
            channelSeq,
            tokenString,
            expireTime,
            chunkIndex,
            sessionKey,
            server,
            percent
        )
    }

    companion object {
        private const val ONE_HOUR_MILLIS = 1000L * 60 * 60;
    }
}
