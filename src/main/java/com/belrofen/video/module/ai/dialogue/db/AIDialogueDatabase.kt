/*
 * Creates the two dialogue tables on first open and reads and writes their rows with raw SQL
 * through one lazily built DAO. Rows are keyed by task or message id and filtered by user id.
 * Saves replace any row with the same key. A message finds its video project by joining to its
 * task and parsing that task's JSON extra.
 */
package com.belrofen.video.module.ai.dialogue.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.belrofen.video.module.ai.dialogue.db.dao.AIDialogueDao
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask
import com.belrofen.video.module.ai.dialogue.model.TaskExtra
import com.belrofen.video.module.common.creative.ProjectNode
import com.google.gson.Gson

/**
 * The AI dialogue module's database (ai_dialogue.db): the ai_dialogue_task and ai_dialogue_message
 * tables. Like SearchDatabase it sits on androidx.sqlite with the DAO written out by hand, because
 * Room's annotation processor does not run in this build. The Application keeps the one instance
 * and hands its DAO to AIDialogueModuleRoomAccessor.
 */
class AIDialogueDatabase(context: Context) {

    /**
     * The helper is built at once, but the file is opened, and created if missing, only on the
     * first readableDatabase or writableDatabase access.
     */
    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(DB_NAME)
            .callback(object : SupportSQLiteOpenHelper.Callback(VERSION) {
                // This runs only when the file does not exist yet; on later opens the tables are
                // left as they are.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `ai_dialogue_task` (`taskId` TEXT PRIMARY KEY NOT NULL, " +
                            "`taskName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `taskStatus` INTEGER NOT NULL, " +
                            "`taskDes` TEXT NOT NULL, `taskExtra` TEXT NOT NULL)"
                    )
                    // The taskId column links a message to its task only by value. There is no
                    // foreign key, so deleting tasks does not remove their messages.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `ai_dialogue_message` (`messageId` TEXT PRIMARY KEY NOT NULL, " +
                            "`userId` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `contentExtra` TEXT NOT NULL, " +
                            "`isEdit` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `messageType` INTEGER NOT NULL)"
                    )
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
    )

    /**
     * There is one DAO per database instance, made on the first call to aiDialogueDao.
     */
    private val aiDialogueDao: AIDialogueDao by lazy { AIDialogueDaoImpl(helper) }

    fun aiDialogueDao(): AIDialogueDao = aiDialogueDao

    private class AIDialogueDaoImpl(private val helper: SupportSQLiteOpenHelper) : AIDialogueDao {

        /**
         * With CONFLICT_REPLACE, saving a task whose taskId already exists replaces that row, so
         * this call both inserts and updates. It returns the new row id, or -1 on error.
         */
        override fun saveAiDialogueTask(task: AIDialogueTask): Long {
            val values = ContentValues().apply {
                put("taskId", task.taskId)
                put("taskName", task.taskName)
                put("userId", task.userId)
                put("taskStatus", task.taskStatus)
                put("taskDes", task.taskDes)
                put("taskExtra", task.taskExtra)
            }
            return helper.writableDatabase.insert("ai_dialogue_task", SQLiteDatabase.CONFLICT_REPLACE, values)
        }

        /**
         * SQLite has no boolean type, so isEdit is stored as 1 or 0 and read back as non-zero
         * meaning true.
         */
        override fun saveAiDialogueMessage(message: AIDialogueMessage): Long {
            val values = ContentValues().apply {
                put("messageId", message.messageId)
                put("userId", message.userId)
                put("taskId", message.taskId)
                put("contentExtra", message.contentExtra)
                put("isEdit", if (message.isEdit) 1 else 0)
                put("createTime", message.createTime)
                put("messageType", message.messageType)
            }
            return helper.writableDatabase.insert("ai_dialogue_message", SQLiteDatabase.CONFLICT_REPLACE, values)
        }

        /**
         * No order is requested, so tasks come back in whatever order SQLite returns them. If the
         * user has no rows, the list is empty. The column indexes follow the SELECT list, which
         * matches the constructor's parameter order.
         */
        override fun queryTasks(userId: Long): List<AIDialogueTask> {
            val list = mutableListOf<AIDialogueTask>()
            helper.readableDatabase.query(
                "SELECT `taskId`, `taskName`, `userId`, `taskStatus`, `taskDes`, `taskExtra` " +
                    "FROM `ai_dialogue_task` WHERE `userId` = ?", arrayOf<Any>(userId)
            ).use { c ->
                while (c.moveToNext()) {
                    list.add(AIDialogueTask(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3), c.getString(4), c.getString(5)))
                }
            }
            return list
        }

        /**
         * Messages are sorted newest first by createTime. messageType is not a constructor
         * parameter, so it is set on each message after construction.
         */
        override fun queryMessages(userId: Long): List<AIDialogueMessage> {
            val list = mutableListOf<AIDialogueMessage>()
            helper.readableDatabase.query(
                "SELECT `messageId`, `userId`, `taskId`, `contentExtra`, `isEdit`, `createTime`, `messageType` " +
                    "FROM `ai_dialogue_message` WHERE `userId` = ? ORDER BY `createTime` DESC", arrayOf<Any>(userId)
            ).use { c ->
                while (c.moveToNext()) {
                    list.add(AIDialogueMessage(c.getString(0), c.getLong(1), c.getString(2), c.getString(3), c.getInt(4) != 0, c.getLong(5))
                        .apply { messageType = c.getInt(6) })
                }
            }
            return list
        }

        /**
         * Removes every task of this user; other users' rows are untouched.
         */
        override fun deleteAiDialogueTask(userId: Long) {
            helper.writableDatabase.delete("ai_dialogue_task", "`userId` = ?", arrayOf<Any>(userId))
        }

        /**
         * Same as above for messages. Clearing a user's dialogue needs both calls.
         */
        override fun deleteAiDialogueMessage(userId: Long) {
            helper.writableDatabase.delete("ai_dialogue_message", "`userId` = ?", arrayOf<Any>(userId))
        }

        /**
         * Both ids are primary keys, so the join yields at most one row and only the first row is
         * read. The result is null when the message or its task is missing, when the JSON cannot
         * be parsed (runCatching), or when it has no projectNode.
         */
        override fun getPreviewVideo(messageId: String): ProjectNode? {
            helper.readableDatabase.query(
                "SELECT t.`taskExtra` FROM `ai_dialogue_message` m JOIN `ai_dialogue_task` t " +
                    "ON m.`taskId` = t.`taskId` WHERE m.`messageId` = ?", arrayOf<Any>(messageId)
            ).use { c ->
                if (!c.moveToFirst()) return null
                return runCatching { Gson().fromJson(c.getString(0), TaskExtra::class.java)?.projectNode }.getOrNull()
            }
        }
    }

    companion object {
        /**
         * DB_NAME is the file the helper opens. Raising VERSION makes the helper call onUpgrade
         * for existing files instead of onCreate.
         */
        private const val DB_NAME = "ai_dialogue.db"
        private const val VERSION = 1
    }
}
