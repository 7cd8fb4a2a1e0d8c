/*
 * Invoking this action yields the AppDatabase that getInstance returns for the App instance.
 */
package tarot.data

import action.ClickAction
import com.torreno.tarot.App
import com.torreno.tarot.db.AppDatabase

class AppDatabaseProvider : ClickAction<AppDatabase> {
    override fun invoke(): AppDatabase {
        return AppDatabase.getInstance(App.instance)
    }
}
