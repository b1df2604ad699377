/*
 * Implements SettingsDao on Room's SQLiteStatement API. The constructor builds two adapters once;
 * they hold the insert and update SQL and bind an entity's fields to it. Each suspend write runs
 * its adapter through performSuspending on a writable connection. Both reads prepare the same id-1
 * SELECT, look up column indexes by name and step at most once. They map that row into a
 * SettingsEntity, or return null when the row is absent. getSettings wraps this in a Flow that
 * reruns on table changes, while getSettingsSync runs it a single time.
 */
package com.example.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.example.data.local.entity.SettingsEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SettingsDao_Impl(
  __db: RoomDatabase,
) : SettingsDao {
  private val __db: RoomDatabase

  /**
   * This adapter is reused for every insertSettings call. Because of INSERT OR IGNORE, an existing
   * row with the same id is left as it is and the call does nothing.
   */
  private val __insertAdapterOfSettingsEntity: EntityInsertAdapter<SettingsEntity>

  private val __updateAdapterOfSettingsEntity: EntityDeleteOrUpdateAdapter<SettingsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSettingsEntity = object : EntityInsertAdapter<SettingsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `settings` (`id`,`narrationEnabled`,`soundEffectsEnabled`,`musicEnabled`,`speechRate`) VALUES (?,?,?,?,?)"

      // Values are bound by position in the order of the column list above. Booleans become 1 or
      // 0, so narrationEnabled = true binds 1.
      protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.narrationEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.soundEffectsEnabled) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.musicEnabled) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        // Float is widened to Double for binding and narrowed again on read, so a value such as
        // 1.25f round-trips unchanged.
        statement.bindDouble(5, entity.speechRate.toDouble())
      }
    }
    // This updates by primary key, so if no row has this id nothing changes. A constraint failure
    // aborts the statement and throws.
    this.__updateAdapterOfSettingsEntity = object : EntityDeleteOrUpdateAdapter<SettingsEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `settings` SET `id` = ?,`narrationEnabled` = ?,`soundEffectsEnabled` = ?,`musicEnabled` = ?,`speechRate` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.narrationEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.soundEffectsEnabled) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.musicEnabled) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        statement.bindDouble(5, entity.speechRate.toDouble())
        // The sixth placeholder is the WHERE key, so the id is bound twice and SET id = ? leaves
        // it the same.
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  /**
   * The two flags request a write that runs inside a transaction.
   */
  public override suspend fun insertSettings(settings: SettingsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSettingsEntity.insert(_connection, settings)
  }

  public override suspend fun updateSettings(settings: SettingsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSettingsEntity.handle(_connection, settings)
  }

  public override fun getSettings(): Flow<SettingsEntity?> {
    val _sql: String = "SELECT * FROM settings WHERE id = 1 LIMIT 1"
    // The Flow emits now and again each time Room reports a change to the settings table, and a
    // fresh statement is prepared for every emission.
    return createFlow(__db, false, arrayOf("settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Lookups by name throw if a column is missing, and they make the mapping independent of
        // the column order of SELECT *.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNarrationEnabled: Int = getColumnIndexOrThrow(_stmt, "narrationEnabled")
        val _columnIndexOfSoundEffectsEnabled: Int = getColumnIndexOrThrow(_stmt,
            "soundEffectsEnabled")
        val _columnIndexOfMusicEnabled: Int = getColumnIndexOrThrow(_stmt, "musicEnabled")
        val _columnIndexOfSpeechRate: Int = getColumnIndexOrThrow(_stmt, "speechRate")
        val _result: SettingsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed, so any nonzero stored flag reads
          // as true.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNarrationEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfNarrationEnabled).toInt()
          _tmpNarrationEnabled = _tmp != 0
          val _tmpSoundEffectsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSoundEffectsEnabled).toInt()
          _tmpSoundEffectsEnabled = _tmp_1 != 0
          val _tmpMusicEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMusicEnabled).toInt()
          _tmpMusicEnabled = _tmp_2 != 0
          val _tmpSpeechRate: Float
          _tmpSpeechRate = _stmt.getDouble(_columnIndexOfSpeechRate).toFloat()
          _result = SettingsEntity(_tmpId,_tmpNarrationEnabled,_tmpSoundEffectsEnabled,_tmpMusicEnabled,_tmpSpeechRate)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block releases the statement even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getSettingsSync(): SettingsEntity? {
    val _sql: String = "SELECT * FROM settings WHERE id = 1 LIMIT 1"
    // This read is read-only and runs outside a transaction. It returns one snapshot instead of a
    // stream.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNarrationEnabled: Int = getColumnIndexOrThrow(_stmt, "narrationEnabled")
        val _columnIndexOfSoundEffectsEnabled: Int = getColumnIndexOrThrow(_stmt,
            "soundEffectsEnabled")
        val _columnIndexOfMusicEnabled: Int = getColumnIndexOrThrow(_stmt, "musicEnabled")
        val _columnIndexOfSpeechRate: Int = getColumnIndexOrThrow(_stmt, "speechRate")
        val _result: SettingsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNarrationEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfNarrationEnabled).toInt()
          _tmpNarrationEnabled = _tmp != 0
          val _tmpSoundEffectsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSoundEffectsEnabled).toInt()
          _tmpSoundEffectsEnabled = _tmp_1 != 0
          val _tmpMusicEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMusicEnabled).toInt()
          _tmpMusicEnabled = _tmp_2 != 0
          val _tmpSpeechRate: Float
          _tmpSpeechRate = _stmt.getDouble(_columnIndexOfSpeechRate).toFloat()
          _result = SettingsEntity(_tmpId,_tmpNarrationEnabled,_tmpSoundEffectsEnabled,_tmpMusicEnabled,_tmpSpeechRate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No TypeConverter classes are needed here, because every field maps directly to an SQLite
     * integer or real.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
