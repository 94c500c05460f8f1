/*
 * Checks PageJumper.jumpToPage's mapping from module id to screen by reading, for each id, the
 * started intent, the envType the jump set and any courseId it passed. Ids 1 to 3 and 8 to 9 set
 * envType and pass no bundle. Ids 101, 201, 301 and 401 pass their own id as courseId and leave
 * envType alone. Id 9999 falls back to the small course list, and 7 opens nothing.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.TableGameActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialTrainingAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageJumperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Jumps to module {@code id}: the screen opened, the envType set and the courseId passed (-1 if none). */
    private String jump(int id) {
        // envType is reset to 0 before each jump, so a non-zero value in the result can only come
        // from this jump; the 0 reported for 101 to 401 shows those ids leave it untouched.
        BaseApplication.envType = 0;
        PageJumper.jumpToPage(app, id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return "nothing";
        }
        // -1 marks an intent that has no "bundle" extra at all.
        int courseId = intent.getBundleExtra("bundle") == null ? -1 : intent.getBundleExtra("bundle").getInt("courseId");
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + BaseApplication.envType + " " + courseId;
    }

    @Test
    public void eachModuleIdOpensItsScreen() {
        assertEquals(CourseListActivity.class.getSimpleName() + " 1 -1", jump(1));
        assertEquals(CourseListMiddleActivity.class.getSimpleName() + " 2 -1", jump(2));
        assertEquals(CourseListSmallActivity.class.getSimpleName() + " 3 -1", jump(3));
        assertEquals(ThinkingTrainingActivity.class.getSimpleName() + " 1 -1", jump(8));
        assertEquals(ThinkingTrainingMiddleActivity.class.getSimpleName() + " 2 -1", jump(9));
        assertEquals(TableGameActivity.class.getSimpleName() + " 0 101", jump(101));
        assertEquals(SpecialActivity.class.getSimpleName() + " 0 201", jump(201));
        assertEquals(SpecialActivity.class.getSimpleName() + " 0 301", jump(301));
        assertEquals(SpecialTrainingAddActivity.class.getSimpleName() + " 0 401", jump(401));
        // The unlisted id 9999 opens the small course list with envType 3, yet 7 opens nothing, so
        // not every unlisted id falls back.
        assertEquals(CourseListSmallActivity.class.getSimpleName() + " 3 -1", jump(9999));
        assertEquals("nothing", jump(7));
    }
}
