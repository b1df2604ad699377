/*
 * Implements ProgressDao with Room over three SQLite tables: episodes, medals and quiz_history.
 * Writes run through performSuspending in a write transaction. They use either the insert and
 * update adapters built once in init or UPDATE and DELETE statements prepared on the spot. Methods
 * returning Flow are built with createFlow and re-run their query when Room reports a write to the
 * watched table, so updateEpisode or unlockMedal makes getAllEpisodes or getAllMedals emit again.
 * Each query finds columns by name, turns stored 0/1 integers back into Booleans, and closes its
 * statement in a finally block.
 */
package com.example.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.example.data.local.entity.EpisodeEntity
import com.example.data.local.entity.MedalEntity
import com.example.data.local.entity.QuizHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Receives the RoomDatabase that supplies connections; the constructor stores it and builds all
 * four statement adapters before any DAO method can run.
 */
@Suppress("ktlint:standard:filename", "ktlint:standard:max-line-length")
class ProgressDao_Impl(
  __db: RoomDatabase,
) : ProgressDao {
  /**
   * Shared by every method: passed to performSuspending for writes and one-shot reads, and to
   * createFlow for observed reads.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfEpisodeEntity: EntityInsertAdapter<EpisodeEntity>

  private val __insertAdapterOfMedalEntity: EntityInsertAdapter<MedalEntity>

  private val __insertAdapterOfQuizHistoryEntity: EntityInsertAdapter<QuizHistoryEntity>

  /**
   * Used only by updateEpisode; it matches a row by episodeId and rewrites all eleven columns.
   */
  private val __updateAdapterOfEpisodeEntity: EntityDeleteOrUpdateAdapter<EpisodeEntity>

  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row that would break a uniqueness constraint instead of failing.
    // Re-inserting an episode that already exists therefore leaves its stored progress
    // (isUnlocked, isCompleted, scene indexes, stars) as it was.
    this.__insertAdapterOfEpisodeEntity = object : EntityInsertAdapter<EpisodeEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `episodes` (`episodeId`,`title`,`subtitle`,`biblicalReference`,`totalScenes`,`isUnlocked`,`isCompleted`,`currentSceneIndex`,`maxSceneReached`,`starsEarned`,`lastPlayedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EpisodeEntity) {
        statement.bindText(1, entity.episodeId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        statement.bindText(4, entity.biblicalReference)
        statement.bindLong(5, entity.totalScenes.toLong())
        // SQLite has no boolean type: true is bound as 1 and false as 0, matching the != 0 check
        // used when rows are read back.
        val _tmp: Int = if (entity.isUnlocked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindLong(8, entity.currentSceneIndex.toLong())
        statement.bindLong(9, entity.maxSceneReached.toLong())
        statement.bindLong(10, entity.starsEarned.toLong())
        statement.bindLong(11, entity.lastPlayedTimestamp)
      }
    }
    // INSERT OR IGNORE skips a medal whose key already exists, so its isUnlocked and
    // unlockedTimestamp stay as stored.
    this.__insertAdapterOfMedalEntity = object : EntityInsertAdapter<MedalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `medals` (`medalId`,`title`,`description`,`iconType`,`isUnlocked`,`unlockedTimestamp`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MedalEntity) {
        statement.bindText(1, entity.medalId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.iconType)
        val _tmp: Int = if (entity.isUnlocked) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.unlockedTimestamp)
      }
    }
    this.__insertAdapterOfQuizHistoryEntity = object : EntityInsertAdapter<QuizHistoryEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick a fresh key for an integer
      // primary key. For example, id 0 adds a new row, while id 7 replaces the row whose id is 7
      // because of OR REPLACE.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `quiz_history` (`id`,`episodeId`,`score`,`totalQuestions`,`starsEarned`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuizHistoryEntity) {
        // The raw id is bound here, and the nullif in the SQL decides whether it is kept or
        // replaced by NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.episodeId)
        statement.bindLong(3, entity.score.toLong())
        statement.bindLong(4, entity.totalQuestions.toLong())
        statement.bindLong(5, entity.starsEarned.toLong())
        statement.bindLong(6, entity.timestamp)
      }
    }
    // UPDATE OR ABORT: if the update breaks a constraint, the changes made by this statement are
    // undone and an error is raised rather than the row being skipped.
    this.__updateAdapterOfEpisodeEntity = object : EntityDeleteOrUpdateAdapter<EpisodeEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `episodes` SET `episodeId` = ?,`title` = ?,`subtitle` = ?,`biblicalReference` = ?,`totalScenes` = ?,`isUnlocked` = ?,`isCompleted` = ?,`currentSceneIndex` = ?,`maxSceneReached` = ?,`starsEarned` = ?,`lastPlayedTimestamp` = ? WHERE `episodeId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EpisodeEntity) {
        statement.bindText(1, entity.episodeId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        statement.bindText(4, entity.biblicalReference)
        statement.bindLong(5, entity.totalScenes.toLong())
        val _tmp: Int = if (entity.isUnlocked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindLong(8, entity.currentSceneIndex.toLong())
        statement.bindLong(9, entity.maxSceneReached.toLong())
        statement.bindLong(10, entity.starsEarned.toLong())
        statement.bindLong(11, entity.lastPlayedTimestamp)
        // The twelfth parameter is the WHERE key. It reuses episodeId, so parameter 1 writes the
        // same key back and the row keeps its identity; an entity with no stored row updates
        // nothing.
        statement.bindText(12, entity.episodeId)
      }
    }
  }

  /**
   * Runs inside a write transaction (read-only false, transaction true), so a failure rolls back
   * the whole list; episodes already stored are skipped, as described for the insert adapter.
   */
  public override suspend fun insertEpisodesIfMissing(episodes: List<EpisodeEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpisodeEntity.insert(_connection, episodes)
  }

  /**
   * Medals already present are skipped, so passing a medal with isUnlocked false keeps an earlier
   * unlock.
   */
  public override suspend fun insertMedals(medals: List<MedalEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMedalEntity.insert(_connection, medals)
  }

  /**
   * Pass id 0 to append a new history entry; a non-zero id replaces the entry that has that id.
   */
  public override suspend fun insertQuizResult(result: QuizHistoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuizHistoryEntity.insert(_connection, result)
  }

  /**
   * Writes every column of the given entity over the row with the same episodeId, so fields the
   * caller meant to keep must already hold their current values in the entity.
   */
  public override suspend fun updateEpisode(episode: EpisodeEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEpisodeEntity.handle(_connection, episode)
  }

  public override fun getAllEpisodes(): Flow<List<EpisodeEntity>> {
    // The CASE maps each listed episodeId to its position, 1 to 14, and anything else to 15. For
    // example, 'jonah' gets 5 and sorts after 'nativity' (4). An unlisted id gets 15 and lands
    // after all listed ones; several unlisted ids have no further sort key, so SQLite decides
    // their order.
    val _sql: String = "SELECT * FROM episodes ORDER BY CASE episodeId WHEN 'creation' THEN 1 WHEN 'noah' THEN 2 WHEN 'david' THEN 3 WHEN 'nativity' THEN 4 WHEN 'jonah' THEN 5 WHEN 'daniel' THEN 6 WHEN 'storm' THEN 7 WHEN 'samaritan' THEN 8 WHEN 'loaves' THEN 9 WHEN 'zacchaeus' THEN 10 WHEN 'lastsupper' THEN 11 WHEN 'resurrection' THEN 12 WHEN 'pentecost' THEN 13 WHEN 'paul' THEN 14 ELSE 15 END ASC"
    // createFlow watches the episodes table: the block runs when the flow is collected and again
    // after writes to that table, emitting a fresh list each time.
    return createFlow(__db, false, arrayOf("episodes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because SELECT * returns them in table order; a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfBiblicalReference: Int = getColumnIndexOrThrow(_stmt, "biblicalReference")
        val _columnIndexOfTotalScenes: Int = getColumnIndexOrThrow(_stmt, "totalScenes")
        val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfCurrentSceneIndex: Int = getColumnIndexOrThrow(_stmt, "currentSceneIndex")
        val _columnIndexOfMaxSceneReached: Int = getColumnIndexOrThrow(_stmt, "maxSceneReached")
        val _columnIndexOfStarsEarned: Int = getColumnIndexOrThrow(_stmt, "starsEarned")
        val _columnIndexOfLastPlayedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "lastPlayedTimestamp")
        // Collects rows in query order, so the list keeps the CASE ordering above.
        val _result: MutableList<EpisodeEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // yields an empty list, not null.
        while (_stmt.step()) {
          val _item: EpisodeEntity
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpBiblicalReference: String
          _tmpBiblicalReference = _stmt.getText(_columnIndexOfBiblicalReference)
          val _tmpTotalScenes: Int
          _tmpTotalScenes = _stmt.getLong(_columnIndexOfTotalScenes).toInt()
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
          // false.
          _tmpIsUnlocked = _tmp != 0
          val _tmpIsCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp_1 != 0
          val _tmpCurrentSceneIndex: Int
          _tmpCurrentSceneIndex = _stmt.getLong(_columnIndexOfCurrentSceneIndex).toInt()
          val _tmpMaxSceneReached: Int
          _tmpMaxSceneReached = _stmt.getLong(_columnIndexOfMaxSceneReached).toInt()
          val _tmpStarsEarned: Int
          _tmpStarsEarned = _stmt.getLong(_columnIndexOfStarsEarned).toInt()
          val _tmpLastPlayedTimestamp: Long
          _tmpLastPlayedTimestamp = _stmt.getLong(_columnIndexOfLastPlayedTimestamp)
          _item =
              EpisodeEntity(_tmpEpisodeId,_tmpTitle,_tmpSubtitle,_tmpBiblicalReference,_tmpTotalScenes,_tmpIsUnlocked,_tmpIsCompleted,_tmpCurrentSceneIndex,_tmpMaxSceneReached,_tmpStarsEarned,_tmpLastPlayedTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getEpisodeById(episodeId: String): Flow<EpisodeEntity?> {
    // LIMIT 1 keeps only the first matching row.
    val _sql: String = "SELECT * FROM episodes WHERE episodeId = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("episodes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Parameters are 1-based; index 1 is the single ? in the WHERE clause.
        _stmt.bindText(_argIndex, episodeId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfBiblicalReference: Int = getColumnIndexOrThrow(_stmt, "biblicalReference")
        val _columnIndexOfTotalScenes: Int = getColumnIndexOrThrow(_stmt, "totalScenes")
        val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfCurrentSceneIndex: Int = getColumnIndexOrThrow(_stmt, "currentSceneIndex")
        val _columnIndexOfMaxSceneReached: Int = getColumnIndexOrThrow(_stmt, "maxSceneReached")
        val _columnIndexOfStarsEarned: Int = getColumnIndexOrThrow(_stmt, "starsEarned")
        val _columnIndexOfLastPlayedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "lastPlayedTimestamp")
        // Left null when no row matches, so the flow emits null for an unknown id. The query
        // re-runs after a write to any episode, so collectors may receive the same value more than
        // once.
        val _result: EpisodeEntity?
        if (_stmt.step()) {
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpBiblicalReference: String
          _tmpBiblicalReference = _stmt.getText(_columnIndexOfBiblicalReference)
          val _tmpTotalScenes: Int
          _tmpTotalScenes = _stmt.getLong(_columnIndexOfTotalScenes).toInt()
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          _tmpIsUnlocked = _tmp != 0
          val _tmpIsCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp_1 != 0
          val _tmpCurrentSceneIndex: Int
          _tmpCurrentSceneIndex = _stmt.getLong(_columnIndexOfCurrentSceneIndex).toInt()
          val _tmpMaxSceneReached: Int
          _tmpMaxSceneReached = _stmt.getLong(_columnIndexOfMaxSceneReached).toInt()
          val _tmpStarsEarned: Int
          _tmpStarsEarned = _stmt.getLong(_columnIndexOfStarsEarned).toInt()
          val _tmpLastPlayedTimestamp: Long
          _tmpLastPlayedTimestamp = _stmt.getLong(_columnIndexOfLastPlayedTimestamp)
          _result =
              EpisodeEntity(_tmpEpisodeId,_tmpTitle,_tmpSubtitle,_tmpBiblicalReference,_tmpTotalScenes,_tmpIsUnlocked,_tmpIsCompleted,_tmpCurrentSceneIndex,_tmpMaxSceneReached,_tmpStarsEarned,_tmpLastPlayedTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read for suspend callers: it runs once in read-only mode without a transaction and
   * returns the current row or null, without watching the table.
   */
  public override suspend fun getEpisodeByIdSync(episodeId: String): EpisodeEntity? {
    val _sql: String = "SELECT * FROM episodes WHERE episodeId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, episodeId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfBiblicalReference: Int = getColumnIndexOrThrow(_stmt, "biblicalReference")
        val _columnIndexOfTotalScenes: Int = getColumnIndexOrThrow(_stmt, "totalScenes")
        val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfCurrentSceneIndex: Int = getColumnIndexOrThrow(_stmt, "currentSceneIndex")
        val _columnIndexOfMaxSceneReached: Int = getColumnIndexOrThrow(_stmt, "maxSceneReached")
        val _columnIndexOfStarsEarned: Int = getColumnIndexOrThrow(_stmt, "starsEarned")
        val _columnIndexOfLastPlayedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "lastPlayedTimestamp")
        val _result: EpisodeEntity?
        if (_stmt.step()) {
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpBiblicalReference: String
          _tmpBiblicalReference = _stmt.getText(_columnIndexOfBiblicalReference)
          val _tmpTotalScenes: Int
          _tmpTotalScenes = _stmt.getLong(_columnIndexOfTotalScenes).toInt()
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          _tmpIsUnlocked = _tmp != 0
          val _tmpIsCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp_1 != 0
          val _tmpCurrentSceneIndex: Int
          _tmpCurrentSceneIndex = _stmt.getLong(_columnIndexOfCurrentSceneIndex).toInt()
          val _tmpMaxSceneReached: Int
          _tmpMaxSceneReached = _stmt.getLong(_columnIndexOfMaxSceneReached).toInt()
          val _tmpStarsEarned: Int
          _tmpStarsEarned = _stmt.getLong(_columnIndexOfStarsEarned).toInt()
          val _tmpLastPlayedTimestamp: Long
          _tmpLastPlayedTimestamp = _stmt.getLong(_columnIndexOfLastPlayedTimestamp)
          _result =
              EpisodeEntity(_tmpEpisodeId,_tmpTitle,_tmpSubtitle,_tmpBiblicalReference,_tmpTotalScenes,_tmpIsUnlocked,_tmpIsCompleted,_tmpCurrentSceneIndex,_tmpMaxSceneReached,_tmpStarsEarned,_tmpLastPlayedTimestamp)
        } else {
          // No matching row yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllMedals(): Flow<List<MedalEntity>> {
    // medalId is text, so ordering is lexical: for example '10' sorts before '2'.
    val _sql: String = "SELECT * FROM medals ORDER BY medalId ASC"
    // Watches only the medals table, so writes by insertMedals, unlockMedal or resetMedals trigger
    // a new emission.
    return createFlow(__db, false, arrayOf("medals")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMedalId: Int = getColumnIndexOrThrow(_stmt, "medalId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIconType: Int = getColumnIndexOrThrow(_stmt, "iconType")
        val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
        val _columnIndexOfUnlockedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "unlockedTimestamp")
        val _result: MutableList<MedalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MedalEntity
          val _tmpMedalId: String
          _tmpMedalId = _stmt.getText(_columnIndexOfMedalId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpIconType: String
          _tmpIconType = _stmt.getText(_columnIndexOfIconType)
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          _tmpIsUnlocked = _tmp != 0
          val _tmpUnlockedTimestamp: Long
          _tmpUnlockedTimestamp = _stmt.getLong(_columnIndexOfUnlockedTimestamp)
          _item =
              MedalEntity(_tmpMedalId,_tmpTitle,_tmpDescription,_tmpIconType,_tmpIsUnlocked,_tmpUnlockedTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllQuizHistory(): Flow<List<QuizHistoryEntity>> {
    // Sorted by timestamp, highest first; rows with equal timestamps have no tie-breaker.
    val _sql: String = "SELECT * FROM quiz_history ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("quiz_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfTotalQuestions: Int = getColumnIndexOrThrow(_stmt, "totalQuestions")
        val _columnIndexOfStarsEarned: Int = getColumnIndexOrThrow(_stmt, "starsEarned")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<QuizHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuizHistoryEntity
          val _tmpId: Int
          // id is read as a 64-bit integer and narrowed to Int to fit the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpTotalQuestions: Int
          _tmpTotalQuestions = _stmt.getLong(_columnIndexOfTotalQuestions).toInt()
          val _tmpStarsEarned: Int
          _tmpStarsEarned = _stmt.getLong(_columnIndexOfStarsEarned).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item =
              QuizHistoryEntity(_tmpId,_tmpEpisodeId,_tmpScore,_tmpTotalQuestions,_tmpStarsEarned,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The isUnlocked = 0 guard makes a repeat call do nothing, so an episode already unlocked keeps
   * its current subtitle. An unknown episodeId also changes nothing, and neither case raises an
   * error, because the count of changed rows is not checked.
   */
  public override suspend fun unlockEpisodeIfLocked(episodeId: String, subtitle: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE episodes SET isUnlocked = 1, subtitle = ? WHERE episodeId = ? AND isUnlocked = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, subtitle)
      // Binding follows the order of the ? marks in the SQL: subtitle first, then episodeId.
      _argIndex = 2
      _stmt.bindText(_argIndex, episodeId)
      // A single step() executes the UPDATE; it returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unlike the episode unlock, there is no isUnlocked guard, so calling it again for a medal that
   * is already unlocked overwrites unlockedTimestamp with the new value. An unknown medalId
   * changes no row and raises no error.
   */
  public override suspend fun unlockMedal(medalId: String, timestamp: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE medals SET isUnlocked = 1, unlockedTimestamp = ? WHERE medalId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      // The timestamp is stored as given; resetMedals later sets it back to 0.
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindText(_argIndex, medalId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every history row, and collectors of getAllQuizHistory then receive an empty list.
   */
  public override suspend fun clearQuizHistory(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM quiz_history"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears scene position, completion and stars but leaves isUnlocked, subtitle and
   * lastPlayedTimestamp, so unlocked episodes stay unlocked. Only the fourteen ids in the IN list
   * are reset, the same ids that getAllEpisodes orders; any other episode row keeps its progress.
   */
  public override suspend fun resetEpisodeProgress(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "UPDATE episodes SET currentSceneIndex = 0, maxSceneReached = 0, isCompleted = 0, starsEarned = 0 WHERE episodeId IN ('creation', 'noah', 'david', 'nativity', 'jonah', 'daniel', 'storm', 'samaritan', 'loaves', 'zacchaeus', 'lastsupper', 'resurrection', 'pentecost', 'paul')"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The UPDATE has no WHERE clause, so it affects every medal row: isUnlocked and
   * unlockedTimestamp become 0, while title, description and iconType stay.
   */
  public override suspend fun resetMedals(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "UPDATE medals SET isUnlocked = 0, unlockedTimestamp = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * An empty list means no type converters are needed, because every column is bound and read
     * directly as text or a 64-bit integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
