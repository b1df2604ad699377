/*
 * Implements AppDatabase in the style of Room's generated code, which Room finds by name. The open
 * delegate creates the four tables with the columns the DAO implementations read and write:
 * episodes, medals, settings and quiz_history. Each DAO accessor builds its implementation once.
 */
package com.example.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.example.data.local.dao.ProgressDao
import com.example.data.local.dao.ProgressDao_Impl
import com.example.data.local.dao.SettingsDao
import com.example.data.local.dao.SettingsDao_Impl
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename", "ktlint:standard:max-line-length")
public class AppDatabase_Impl : AppDatabase() {
  private val _progressDao: Lazy<ProgressDao> = lazy { ProgressDao_Impl(this) }

  private val _settingsDao: Lazy<SettingsDao> = lazy { SettingsDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`episodeId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `biblicalReference` TEXT NOT NULL, `totalScenes` INTEGER NOT NULL, `isUnlocked` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `currentSceneIndex` INTEGER NOT NULL, `maxSceneReached` INTEGER NOT NULL, `starsEarned` INTEGER NOT NULL, `lastPlayedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `medals` (`medalId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `iconType` TEXT NOT NULL, `isUnlocked` INTEGER NOT NULL, `unlockedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`medalId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `narrationEnabled` INTEGER NOT NULL, `soundEffectsEnabled` INTEGER NOT NULL, `musicEnabled` INTEGER NOT NULL, `speechRate` REAL NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quiz_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `episodeId` TEXT NOT NULL, `score` INTEGER NOT NULL, `totalQuestions` INTEGER NOT NULL, `starsEarned` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `episodes`")
        connection.execSQL("DROP TABLE IF EXISTS `medals`")
        connection.execSQL("DROP TABLE IF EXISTS `settings`")
        connection.execSQL("DROP TABLE IF EXISTS `quiz_history`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult = RoomOpenDelegate.ValidationResult(true, null)
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "episodes", "medals", "settings", "quiz_history")

  public override fun clearAllTables() {
    super.performClear(false, "episodes", "medals", "settings", "quiz_history")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(ProgressDao::class to ProgressDao_Impl.getRequiredConverters(), SettingsDao::class to SettingsDao_Impl.getRequiredConverters())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  public override fun progressDao(): ProgressDao = _progressDao.value

  public override fun settingsDao(): SettingsDao = _settingsDao.value

  private companion object {
    const val IDENTITY_HASH: String = "aprendiendo_con_jesus_v1"
  }
}
