/*
 * Checks that AI dialogue tasks and messages, written through the DAO that
 * AIDialogueModuleRoomAccessor hands out, can be read from a freshly built AIDialogueDatabase on
 * the same application. Rows are saved for users 7 and 8, and one task is saved twice to check
 * replacement. A new database instance then reads user 7's rows back with the newest first.
 * Deleting by user id must remove only that user's rows.
 */
package com.belrofen.video.module.ai.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.belrofen.video.module.ai.dialogue.db.AIDialogueDatabase;
import com.belrofen.video.module.ai.dialogue.db.AIDialogueModuleRoomAccessor;
import com.belrofen.video.module.ai.dialogue.db.dao.AIDialogueDao;
import com.belrofen.video.module.ai.dialogue.model.AIDialogueMessage;
import com.belrofen.video.module.ai.dialogue.model.AIDialogueTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AIDialogueDatabaseTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aUsersConversationOutlivesARestartAndClearsAlone() {
        AIDialogueDao dao = AIDialogueModuleRoomAccessor.INSTANCE.getOnGetDaoCallback().onGetAiDialogueDao();
        // The third argument, 7, is the user id that queryTasks and queryMessages select on below.
        AIDialogueTask task = new AIDialogueTask("t1", "A video about cats", 7L, 0, "", "");
        dao.saveAiDialogueTask(task);
        AIDialogueMessage question = new AIDialogueMessage("m1", 7L, "t1", "", false, 100L);
        question.setMessageType(2);
        dao.saveAiDialogueMessage(question);
        dao.saveAiDialogueMessage(new AIDialogueMessage("m2", 7L, "t1", "{\"content\":\"done\"}", false, 200L));
        // A message for user 8, which must survive the delete of user 7's rows.
        dao.saveAiDialogueMessage(new AIDialogueMessage("other", 8L, "t9", "", false, 300L));
        // Status 2 is the one that isSuccess reads as true in the check below.
        task.setTaskStatus(2);
        dao.saveAiDialogueTask(task); // an update replaces the row

        // A new database over the same file, as after a restart.
        AIDialogueDao reopened = new AIDialogueDatabase(RuntimeEnvironment.getApplication()).aiDialogueDao();
        List<AIDialogueTask> tasks = reopened.queryTasks(7L);
        // There is exactly one row, so the second save replaced t1 instead of adding a copy.
        assertEquals(1, tasks.size());
        assertTrue(tasks.get(0).isSuccess());
        List<AIDialogueMessage> messages = reopened.queryMessages(7L);
        assertEquals("m2", messages.get(0).getMessageId()); // newest first
        assertEquals("{\"content\":\"done\"}", messages.get(0).getContentExtra());
        // The timestamps 200 and 100 put m1 second, and its message type 2 came back from the
        // file.
        assertEquals(2, messages.get(1).getMessageType());

        reopened.deleteAiDialogueTask(7L);
        reopened.deleteAiDialogueMessage(7L);
        // Deleting by user id 7 empties that user's messages, while user 8's single message
        // remains.
        assertTrue(reopened.queryMessages(7L).isEmpty());
        assertEquals(1, reopened.queryMessages(8L).size());
    }
}
