package com.naver.vapp.shared.database

import com.naver.vapp.shared.V
import com.naver.vapp.shared.database.dao.PostingVideoDao
import com.naver.vapp.shared.database.model.PostingVideoModel
import com.naver.vapp.shared.feature.upload.model.VideoToken
import io.reactivex.Observable

class PostingVideoDBHelper {
    private var dao: PostingVideoDao = VRoomDatabase.getInstance(V.self()).postingVideoDao()

    // 만료시간에서 1시간이 지난 것만 삭제
    fun deleteExpiredAsync(): Observable<Unit> {
        // The callback returns Unit, so the Observable emits one Unit, even when there are no
        // rows.
        return Observable.fromCallable {
            val expiredItems = dao.getAll()
            if (expiredItems.isNullOrEmpty()) {
                return@fromCallable
            }

            expiredItems.forEach {
                // Despite the name, this is wall-clock milliseconds, compared with expireTime in
                // milliseconds.
                val expiredSeconds = System.currentTimeMillis()
                // Rows saved without a token have expireTime -1, so they pass this check as soon
                // as the grace hour is over.
                if ((expiredSeconds) > (it.expireTime + EXPIRY_GRACE_MS)) {
                    dao.deleteById(it.id)
                }
            }
        }
    }

    fun createModel(id: Int,
                    userId: String,
                    channelSeq: Int,
                    chunkIndex: Int,
                    server: String,
                    token: VideoToken?,
                    percent: Int,
                    sessionKey: String
                    ) : PostingVideoModel {
        // id: 노티아이디. 토큰이 없는경우, expireTime -1
        return PostingVideoModel(id, userId, channelSeq, token?.token ?: "", token?.expireTime ?: -1, chunkIndex, sessionKey, server, percent)
    }

    fun deleteById(id: Int) {
        dao.deleteById(id)
    }

    fun insert(postingVideoModel: PostingVideoModel) {
        dao.insert(postingVideoModel)
    }

    fun findById(id: Int): PostingVideoModel?{
        return dao.findById(id)
    }

    fun updateFilePath(id: Int, path: String, index: Int) {
        // Index 0 writes completeFilePath1 and any other index writes completeFilePath2.
        if(index == 0) {
            dao.updateCompleteFilePath1(id, path)
        }
        else {
            dao.updateCompleteFilePath2(id, path)
        }
    }

    fun updateSession(id: Int, path: String, chunkIndex: Int, sessionKey:String, server: String) {
        dao.updateSession(id, path, chunkIndex, sessionKey, server)
    }

    companion object {
        /**
         * 60 * 60 * 1000 = 3,600,000 ms.
         */
        private const val EXPIRY_GRACE_MS = 60 * 60 * 1_000L // 1h
    }
}
