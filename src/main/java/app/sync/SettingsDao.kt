/*
 * Maps rows of the tomahawk_settings table to DbTomahawkSettings objects and back, serving the
 * reads and writes that GroupDao declares through Room's connection API. Every public method runs
 * its SQL inside performSuspending on the shared RoomDatabase. The two reads run read-only without
 * a transaction, and the writes run on a writable connection inside a transaction. The queries
 * look up column indexes by name and then convert each row field by field. insert, insertAll and
 * delete go through the private adapter classes at the bottom, which bind entity fields to
 * numbered placeholders, while deleteAll and deleteBySerial prepare and close their own
 * statements.
 */
package app.sync

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cloud.model.DbTomahawkSettings
import kotlin.reflect.KClass

/**
 * One adapter of each kind is created with the DAO and kept for its lifetime. Each adapter
 * supplies its SQL through createQuery and binds one entity per execution, so the same adapter
 * object serves every call.
 */
class SettingsDao(private val db: RoomDatabase) : GroupDao<DbTomahawkSettings>() {
	/**
	 * Backs insert and insertAll. Its statement replaces a row that conflicts on a primary or
	 * unique key instead of failing.
	 */
	private val insertAdapter = SettingsInsertAdapter()
	/**
	 * Binds all 29 columns and then binds the serial a second time for the WHERE clause.
	 */
	private val updateAdapter = SettingsUpdateAdapter()
	/**
	 * Backs delete. It matches rows by serial only, so the other fields of the passed entity have
	 * no effect on which row is removed.
	 */
	private val deleteAdapter = SettingsDeleteAdapter()

	/**
	 * Reads the whole table into a list, in the order SQLite returns the rows, since the query has
	 * no ORDER BY. An empty table gives an empty list, not null. Field conversion here is
	 * duplicated in getBySerial, so a mapping change must be made in both places.
	 */
	override suspend fun getAll(): List<DbTomahawkSettings> {
		// The flags request a read-only connection and no explicit transaction, which is enough
		// for a single SELECT.
		return performSuspending(db, true, false) { connection ->
			val sql = "SELECT * FROM tomahawk_settings"
			// use closes the prepared statement when the block ends, even if a conversion throws.
			// The column indexes below are resolved by name rather than assumed from the SELECT *
			// order, so adding or reordering table columns does not shift the mapping. A renamed
			// or dropped column makes getColumnIndexOrThrow throw before any row is read.
			connection.prepare(sql).use { statement ->
				val _columnIndexOfSerial =
					getColumnIndexOrThrow(statement, "serial")
				val _columnIndexOfCloudId =
					getColumnIndexOrThrow(statement, "cloud_id")
				val _columnIndexOfUserId =
					getColumnIndexOrThrow(statement, "user_id")
				val _columnIndexOfUpdated =
					getColumnIndexOrThrow(statement, "updated")
				val _columnIndexOfFiveGHzEnabled =
					getColumnIndexOrThrow(statement, "five_GHz_enabled")
				val _columnIndexOfGuestEnabled =
					getColumnIndexOrThrow(statement, "guest_enabled")
				val _columnIndexOfLanIp =
					getColumnIndexOrThrow(statement, "lan_ip")
				val _columnIndexOfSsid =
					getColumnIndexOrThrow(statement, "ssid")
				val _columnIndexOfSsidPass =
					getColumnIndexOrThrow(statement, "ssid_pass")
				val _columnIndexOfGuestSsid =
					getColumnIndexOrThrow(statement, "guest_ssid")
				val _columnIndexOfGuestSsidPass =
					getColumnIndexOrThrow(statement, "guest_ssid_pass")
				val _columnIndexOfAdminPass =
					getColumnIndexOrThrow(statement, "admin_pass")
				val _columnIndexOfAdminUsername =
					getColumnIndexOrThrow(statement, "admin_username")
				val _columnIndexOfOnline =
					getColumnIndexOrThrow(statement, "online")
				val _columnIndexOfWifiEnabled =
					getColumnIndexOrThrow(statement, "wifi_enabled")
				val _columnIndexOfChannel24DhcpGateway =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_gateway")
				val _columnIndexOfChannel24DhcpStart =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_start")
				val _columnIndexOfChannel24DhcpEnd =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_end")
				val _columnIndexOfChannel24DhcpMask =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_mask")
				val _columnIndexOfChannel24DhcpLease =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_lease")
				val _columnIndexOfEnvironment =
					getColumnIndexOrThrow(statement, "environment")
				val _columnIndexOfUbootVersion =
					getColumnIndexOrThrow(statement, "uboot_version")
				// The softwareVersion field is stored in the column named version. Column names do
				// not always follow property names (the DHCP fields and five_ssid_suffix also
				// differ), so compare this code with the bind code before renaming either side.
				val _columnIndexOfSoftwareVersion =
					getColumnIndexOrThrow(statement, "version")
				val _columnIndexOfGuestSsidSuffix =
					getColumnIndexOrThrow(statement, "guest_ssid_suffix")
				val _columnIndexOfFiveGhZSsidSuffix =
					getColumnIndexOrThrow(statement, "five_ssid_suffix")
				val _columnIndexOfChannel24 =
					getColumnIndexOrThrow(statement, "channel_24")
				val _columnIndexOfChannel5 =
					getColumnIndexOrThrow(statement, "channel_5")
				val _columnIndexOfDfsEnabled =
					getColumnIndexOrThrow(statement, "dfs_enabled")
				val _columnIndexOfTryDfsFirst =
					getColumnIndexOrThrow(statement, "try_dfs_first")
				// buildList collects one entity per row. step returns false after the last row,
				// which ends the loop.
				buildList {
					while (statement.step()) {
						val _item: DbTomahawkSettings
						val _tmpSerial: String
						// serial, lan_ip, admin_pass, admin_username, online and the five
						// channel_24_dhcp columns are read without an isNull check, matching the
						// non-null constructor parameters. Every other column goes through isNull
						// first, so SQL NULL becomes Kotlin null.
						_tmpSerial = statement.getText(_columnIndexOfSerial)
						val _tmpCloudId: String?
						if (statement.isNull(_columnIndexOfCloudId)) {
							_tmpCloudId = null
						} else {
							_tmpCloudId = statement.getText(_columnIndexOfCloudId)
						}
						val _tmpUserId: String?
						if (statement.isNull(_columnIndexOfUserId)) {
							_tmpUserId = null
						} else {
							_tmpUserId = statement.getText(_columnIndexOfUserId)
						}
						val _tmpUpdated: Long?
						if (statement.isNull(_columnIndexOfUpdated)) {
							_tmpUpdated = null
						} else {
							// updated is read back as a full Long, matching the bindLong used on
							// write, so the stored value round-trips unchanged.
							_tmpUpdated = statement.getLong(_columnIndexOfUpdated)
						}
						val _tmpFiveGHzEnabled: String?
						if (statement.isNull(_columnIndexOfFiveGHzEnabled)) {
							_tmpFiveGHzEnabled = null
						} else {
							_tmpFiveGHzEnabled = statement.getText(_columnIndexOfFiveGHzEnabled)
						}
						val _tmpGuestEnabled: String?
						if (statement.isNull(_columnIndexOfGuestEnabled)) {
							_tmpGuestEnabled = null
						} else {
							_tmpGuestEnabled = statement.getText(_columnIndexOfGuestEnabled)
						}
						val _tmpLanIp: String
						_tmpLanIp = statement.getText(_columnIndexOfLanIp)
						val _tmpSsid: String?
						if (statement.isNull(_columnIndexOfSsid)) {
							_tmpSsid = null
						} else {
							_tmpSsid = statement.getText(_columnIndexOfSsid)
						}
						val _tmpSsidPass: String?
						if (statement.isNull(_columnIndexOfSsidPass)) {
							_tmpSsidPass = null
						} else {
							_tmpSsidPass = statement.getText(_columnIndexOfSsidPass)
						}
						val _tmpGuestSsid: String?
						if (statement.isNull(_columnIndexOfGuestSsid)) {
							_tmpGuestSsid = null
						} else {
							_tmpGuestSsid = statement.getText(_columnIndexOfGuestSsid)
						}
						val _tmpGuestSsidPass: String?
						if (statement.isNull(_columnIndexOfGuestSsidPass)) {
							_tmpGuestSsidPass = null
						} else {
							_tmpGuestSsidPass = statement.getText(_columnIndexOfGuestSsidPass)
						}
						val _tmpAdminPass: String
						_tmpAdminPass = statement.getText(_columnIndexOfAdminPass)
						val _tmpAdminUsername: String
						_tmpAdminUsername = statement.getText(_columnIndexOfAdminUsername)
						val _tmpOnline: Boolean
						val _tmp: Int
						// online is stored as an integer, and any non-zero value counts as true.
						// For example, 1 or 2 give true and 0 gives false. The adapters below
						// write only 1 or 0.
						_tmp = statement.getLong(_columnIndexOfOnline).toInt()
						_tmpOnline = _tmp != 0
						val _tmpWifiEnabled: String?
						if (statement.isNull(_columnIndexOfWifiEnabled)) {
							_tmpWifiEnabled = null
						} else {
							_tmpWifiEnabled = statement.getText(_columnIndexOfWifiEnabled)
						}
						val _tmpChannel24DhcpGateway: String
						_tmpChannel24DhcpGateway = statement.getText(_columnIndexOfChannel24DhcpGateway)
						val _tmpChannel24DhcpStart: String
						_tmpChannel24DhcpStart = statement.getText(_columnIndexOfChannel24DhcpStart)
						val _tmpChannel24DhcpEnd: String
						_tmpChannel24DhcpEnd = statement.getText(_columnIndexOfChannel24DhcpEnd)
						val _tmpChannel24DhcpMask: String
						_tmpChannel24DhcpMask = statement.getText(_columnIndexOfChannel24DhcpMask)
						val _tmpChannel24DhcpLease: Long
						// The lease is read as a full Long, mirroring bindLong of
						// channel24DhcpLeaseTime on write.
						_tmpChannel24DhcpLease = statement.getLong(_columnIndexOfChannel24DhcpLease)
						val _tmpEnvironment: String?
						if (statement.isNull(_columnIndexOfEnvironment)) {
							_tmpEnvironment = null
						} else {
							_tmpEnvironment = statement.getText(_columnIndexOfEnvironment)
						}
						val _tmpUbootVersion: String?
						if (statement.isNull(_columnIndexOfUbootVersion)) {
							_tmpUbootVersion = null
						} else {
							_tmpUbootVersion = statement.getText(_columnIndexOfUbootVersion)
						}
						val _tmpSoftwareVersion: String?
						if (statement.isNull(_columnIndexOfSoftwareVersion)) {
							_tmpSoftwareVersion = null
						} else {
							_tmpSoftwareVersion = statement.getText(_columnIndexOfSoftwareVersion)
						}
						val _tmpGuestSsidSuffix: String?
						if (statement.isNull(_columnIndexOfGuestSsidSuffix)) {
							_tmpGuestSsidSuffix = null
						} else {
							_tmpGuestSsidSuffix = statement.getText(_columnIndexOfGuestSsidSuffix)
						}
						val _tmpFiveGhZSsidSuffix: String?
						if (statement.isNull(_columnIndexOfFiveGhZSsidSuffix)) {
							_tmpFiveGhZSsidSuffix = null
						} else {
							_tmpFiveGhZSsidSuffix = statement.getText(_columnIndexOfFiveGhZSsidSuffix)
						}
						val _tmpChannel24: Int?
						if (statement.isNull(_columnIndexOfChannel24)) {
							_tmpChannel24 = null
						} else {
							// Channels are written from Int via toLong, so toInt restores the same
							// value (36 stays 36). Under Kotlin's rules, a stored number outside
							// the Int range would keep only its low 32 bits here.
							_tmpChannel24 = statement.getLong(_columnIndexOfChannel24).toInt()
						}
						val _tmpChannel5: Int?
						if (statement.isNull(_columnIndexOfChannel5)) {
							_tmpChannel5 = null
						} else {
							_tmpChannel5 = statement.getLong(_columnIndexOfChannel5).toInt()
						}
						val _tmpDfsEnabled: Boolean?
						val _tmp_1: Int?
						if (statement.isNull(_columnIndexOfDfsEnabled)) {
							_tmp_1 = null
						} else {
							_tmp_1 = statement.getLong(_columnIndexOfDfsEnabled).toInt()
						}
						// dfs_enabled has three states. NULL reads as null, 0 as false and any
						// other integer as true. A null passes through let untouched, which keeps
						// "unset" distinct from false.
						_tmpDfsEnabled = _tmp_1?.let { it != 0 }
						val _tmpTryDfsFirst: Boolean?
						val _tmp_2: Int?
						if (statement.isNull(_columnIndexOfTryDfsFirst)) {
							_tmp_2 = null
						} else {
							_tmp_2 = statement.getLong(_columnIndexOfTryDfsFirst).toInt()
						}
						// try_dfs_first uses the same three-state conversion as dfs_enabled, for
						// example NULL gives null and 1 gives true.
						_tmpTryDfsFirst = _tmp_2?.let { it != 0 }
						// The 29 arguments are positional and must follow the constructor's
						// parameter order exactly. Many neighbouring parameters are Strings, so
						// swapping two of them would still compile and put values into the wrong
						// fields.
						_item = DbTomahawkSettings(_tmpSerial,_tmpCloudId,_tmpUserId,_tmpUpdated,_tmpFiveGHzEnabled,_tmpGuestEnabled,_tmpLanIp,_tmpSsid,_tmpSsidPass,_tmpGuestSsid,_tmpGuestSsidPass,_tmpAdminPass,_tmpAdminUsername,_tmpOnline,_tmpWifiEnabled,_tmpChannel24DhcpGateway,_tmpChannel24DhcpStart,_tmpChannel24DhcpEnd,_tmpChannel24DhcpMask,_tmpChannel24DhcpLease,_tmpEnvironment,_tmpUbootVersion,_tmpSoftwareVersion,_tmpGuestSsidSuffix,_tmpFiveGhZSsidSuffix,_tmpChannel24,_tmpChannel5,_tmpDfsEnabled,_tmpTryDfsFirst)
						add(_item)
					}
				}
			}
		}
	}

	/**
	 * Returns the row whose serial equals the argument, or null when none matches. Each field is
	 * converted exactly as in getAll, so any mapping change has to be made in both methods.
	 */
	override suspend fun getBySerial(serial: String): DbTomahawkSettings? {
		return performSuspending(db, true, false) { connection ->
			val sql = "SELECT * FROM tomahawk_settings WHERE serial = ?"
			connection.prepare(sql).use { statement ->
				var _argIndex = 1
				// Placeholder indexes start at 1. The serial is bound before the first step, so
				// the WHERE clause compares against it.
				statement.bindText(_argIndex, serial)
				val _columnIndexOfSerial =
					getColumnIndexOrThrow(statement, "serial")
				val _columnIndexOfCloudId =
					getColumnIndexOrThrow(statement, "cloud_id")
				val _columnIndexOfUserId =
					getColumnIndexOrThrow(statement, "user_id")
				val _columnIndexOfUpdated =
					getColumnIndexOrThrow(statement, "updated")
				val _columnIndexOfFiveGHzEnabled =
					getColumnIndexOrThrow(statement, "five_GHz_enabled")
				val _columnIndexOfGuestEnabled =
					getColumnIndexOrThrow(statement, "guest_enabled")
				val _columnIndexOfLanIp =
					getColumnIndexOrThrow(statement, "lan_ip")
				val _columnIndexOfSsid =
					getColumnIndexOrThrow(statement, "ssid")
				val _columnIndexOfSsidPass =
					getColumnIndexOrThrow(statement, "ssid_pass")
				val _columnIndexOfGuestSsid =
					getColumnIndexOrThrow(statement, "guest_ssid")
				val _columnIndexOfGuestSsidPass =
					getColumnIndexOrThrow(statement, "guest_ssid_pass")
				val _columnIndexOfAdminPass =
					getColumnIndexOrThrow(statement, "admin_pass")
				val _columnIndexOfAdminUsername =
					getColumnIndexOrThrow(statement, "admin_username")
				val _columnIndexOfOnline =
					getColumnIndexOrThrow(statement, "online")
				val _columnIndexOfWifiEnabled =
					getColumnIndexOrThrow(statement, "wifi_enabled")
				val _columnIndexOfChannel24DhcpGateway =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_gateway")
				val _columnIndexOfChannel24DhcpStart =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_start")
				val _columnIndexOfChannel24DhcpEnd =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_end")
				val _columnIndexOfChannel24DhcpMask =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_mask")
				val _columnIndexOfChannel24DhcpLease =
					getColumnIndexOrThrow(statement, "channel_24_dhcp_lease")
				val _columnIndexOfEnvironment =
					getColumnIndexOrThrow(statement, "environment")
				val _columnIndexOfUbootVersion =
					getColumnIndexOrThrow(statement, "uboot_version")
				val _columnIndexOfSoftwareVersion =
					getColumnIndexOrThrow(statement, "version")
				val _columnIndexOfGuestSsidSuffix =
					getColumnIndexOrThrow(statement, "guest_ssid_suffix")
				val _columnIndexOfFiveGhZSsidSuffix =
					getColumnIndexOrThrow(statement, "five_ssid_suffix")
				val _columnIndexOfChannel24 =
					getColumnIndexOrThrow(statement, "channel_24")
				val _columnIndexOfChannel5 =
					getColumnIndexOrThrow(statement, "channel_5")
				val _columnIndexOfDfsEnabled =
					getColumnIndexOrThrow(statement, "dfs_enabled")
				val _columnIndexOfTryDfsFirst =
					getColumnIndexOrThrow(statement, "try_dfs_first")
				val _result: DbTomahawkSettings?
				if (statement.step()) {
					val _tmpSerial: String
					_tmpSerial = statement.getText(_columnIndexOfSerial)
					val _tmpCloudId: String?
					if (statement.isNull(_columnIndexOfCloudId)) {
						_tmpCloudId = null
					} else {
						_tmpCloudId = statement.getText(_columnIndexOfCloudId)
					}
					val _tmpUserId: String?
					if (statement.isNull(_columnIndexOfUserId)) {
						_tmpUserId = null
					} else {
						_tmpUserId = statement.getText(_columnIndexOfUserId)
					}
					val _tmpUpdated: Long?
					if (statement.isNull(_columnIndexOfUpdated)) {
						_tmpUpdated = null
					} else {
						_tmpUpdated = statement.getLong(_columnIndexOfUpdated)
					}
					val _tmpFiveGHzEnabled: String?
					if (statement.isNull(_columnIndexOfFiveGHzEnabled)) {
						_tmpFiveGHzEnabled = null
					} else {
						_tmpFiveGHzEnabled = statement.getText(_columnIndexOfFiveGHzEnabled)
					}
					val _tmpGuestEnabled: String?
					if (statement.isNull(_columnIndexOfGuestEnabled)) {
						_tmpGuestEnabled = null
					} else {
						_tmpGuestEnabled = statement.getText(_columnIndexOfGuestEnabled)
					}
					val _tmpLanIp: String
					_tmpLanIp = statement.getText(_columnIndexOfLanIp)
					val _tmpSsid: String?
					if (statement.isNull(_columnIndexOfSsid)) {
						_tmpSsid = null
					} else {
						_tmpSsid = statement.getText(_columnIndexOfSsid)
					}
					val _tmpSsidPass: String?
					if (statement.isNull(_columnIndexOfSsidPass)) {
						_tmpSsidPass = null
					} else {
						_tmpSsidPass = statement.getText(_columnIndexOfSsidPass)
					}
					val _tmpGuestSsid: String?
					if (statement.isNull(_columnIndexOfGuestSsid)) {
						_tmpGuestSsid = null
					} else {
						_tmpGuestSsid = statement.getText(_columnIndexOfGuestSsid)
					}
					val _tmpGuestSsidPass: String?
					if (statement.isNull(_columnIndexOfGuestSsidPass)) {
						_tmpGuestSsidPass = null
					} else {
						_tmpGuestSsidPass = statement.getText(_columnIndexOfGuestSsidPass)
					}
					val _tmpAdminPass: String
					_tmpAdminPass = statement.getText(_columnIndexOfAdminPass)
					val _tmpAdminUsername: String
					_tmpAdminUsername = statement.getText(_columnIndexOfAdminUsername)
					val _tmpOnline: Boolean
					val _tmp: Int
					_tmp = statement.getLong(_columnIndexOfOnline).toInt()
					_tmpOnline = _tmp != 0
					val _tmpWifiEnabled: String?
					if (statement.isNull(_columnIndexOfWifiEnabled)) {
						_tmpWifiEnabled = null
					} else {
						_tmpWifiEnabled = statement.getText(_columnIndexOfWifiEnabled)
					}
					val _tmpChannel24DhcpGateway: String
					_tmpChannel24DhcpGateway = statement.getText(_columnIndexOfChannel24DhcpGateway)
					val _tmpChannel24DhcpStart: String
					_tmpChannel24DhcpStart = statement.getText(_columnIndexOfChannel24DhcpStart)
					val _tmpChannel24DhcpEnd: String
					_tmpChannel24DhcpEnd = statement.getText(_columnIndexOfChannel24DhcpEnd)
					val _tmpChannel24DhcpMask: String
					_tmpChannel24DhcpMask = statement.getText(_columnIndexOfChannel24DhcpMask)
					val _tmpChannel24DhcpLease: Long
					_tmpChannel24DhcpLease = statement.getLong(_columnIndexOfChannel24DhcpLease)
					val _tmpEnvironment: String?
					if (statement.isNull(_columnIndexOfEnvironment)) {
						_tmpEnvironment = null
					} else {
						_tmpEnvironment = statement.getText(_columnIndexOfEnvironment)
					}
					val _tmpUbootVersion: String?
					if (statement.isNull(_columnIndexOfUbootVersion)) {
						_tmpUbootVersion = null
					} else {
						_tmpUbootVersion = statement.getText(_columnIndexOfUbootVersion)
					}
					val _tmpSoftwareVersion: String?
					if (statement.isNull(_columnIndexOfSoftwareVersion)) {
						_tmpSoftwareVersion = null
					} else {
						_tmpSoftwareVersion = statement.getText(_columnIndexOfSoftwareVersion)
					}
					val _tmpGuestSsidSuffix: String?
					if (statement.isNull(_columnIndexOfGuestSsidSuffix)) {
						_tmpGuestSsidSuffix = null
					} else {
						_tmpGuestSsidSuffix = statement.getText(_columnIndexOfGuestSsidSuffix)
					}
					val _tmpFiveGhZSsidSuffix: String?
					if (statement.isNull(_columnIndexOfFiveGhZSsidSuffix)) {
						_tmpFiveGhZSsidSuffix = null
					} else {
						_tmpFiveGhZSsidSuffix = statement.getText(_columnIndexOfFiveGhZSsidSuffix)
					}
					val _tmpChannel24: Int?
					if (statement.isNull(_columnIndexOfChannel24)) {
						_tmpChannel24 = null
					} else {
						_tmpChannel24 = statement.getLong(_columnIndexOfChannel24).toInt()
					}
					val _tmpChannel5: Int?
					if (statement.isNull(_columnIndexOfChannel5)) {
						_tmpChannel5 = null
					} else {
						_tmpChannel5 = statement.getLong(_columnIndexOfChannel5).toInt()
					}
					val _tmpDfsEnabled: Boolean?
					val _tmp_1: Int?
					if (statement.isNull(_columnIndexOfDfsEnabled)) {
						_tmp_1 = null
					} else {
						_tmp_1 = statement.getLong(_columnIndexOfDfsEnabled).toInt()
					}
					_tmpDfsEnabled = _tmp_1?.let { it != 0 }
					val _tmpTryDfsFirst: Boolean?
					val _tmp_2: Int?
					if (statement.isNull(_columnIndexOfTryDfsFirst)) {
						_tmp_2 = null
					} else {
						_tmp_2 = statement.getLong(_columnIndexOfTryDfsFirst).toInt()
					}
					_tmpTryDfsFirst = _tmp_2?.let { it != 0 }
					// This is the same positional constructor call as in getAll, and both argument
					// lists must stay in the same order.
					_result = DbTomahawkSettings(_tmpSerial,_tmpCloudId,_tmpUserId,_tmpUpdated,_tmpFiveGHzEnabled,_tmpGuestEnabled,_tmpLanIp,_tmpSsid,_tmpSsidPass,_tmpGuestSsid,_tmpGuestSsidPass,_tmpAdminPass,_tmpAdminUsername,_tmpOnline,_tmpWifiEnabled,_tmpChannel24DhcpGateway,_tmpChannel24DhcpStart,_tmpChannel24DhcpEnd,_tmpChannel24DhcpMask,_tmpChannel24DhcpLease,_tmpEnvironment,_tmpUbootVersion,_tmpSoftwareVersion,_tmpGuestSsidSuffix,_tmpFiveGhZSsidSuffix,_tmpChannel24,_tmpChannel5,_tmpDfsEnabled,_tmpTryDfsFirst)
				} else {
					// With no matching row the method returns null rather than throwing, so
					// callers must handle the absent case.
					_result = null
				}
				_result
			}
		}
	}

	/**
	 * Writes one entity with INSERT OR REPLACE. A row that clashes with it on a primary or unique
	 * key is replaced rather than causing an error.
	 */
	override suspend fun insert(entity: DbTomahawkSettings) {
		// The flags request a writable connection inside a transaction, so the write either
		// completes or is rolled back as a whole.
		performSuspending(db, false, true) { _connection ->
			this@SettingsDao.insertAdapter.insert(_connection, entity)
		}
	}

	/**
	 * Binds and executes the insert statement once per list element, all inside one transaction,
	 * so a failure on any element rolls back the earlier ones too. An empty list writes nothing.
	 * Two elements that conflict on a key resolve by REPLACE, so the later one is what remains.
	 */
	override suspend fun insertAll(list: List<DbTomahawkSettings>) {
		performSuspending(db, false, true) { _connection ->
			this@SettingsDao.insertAdapter.insert(_connection, list)
		}
	}

	/**
	 * Removes the row whose serial matches entity.serial. The affected-row count that handle
	 * returns is discarded, so deleting an entity that is not stored is a silent no-op.
	 */
	override suspend fun delete(entity: DbTomahawkSettings) {
		performSuspending(db, false, true) { _connection ->
			this@SettingsDao.deleteAdapter.handle(_connection, entity)
		}
	}

	/**
	 * Clears every row of the table with one statement. On an empty table it changes nothing.
	 */
	override suspend fun deleteAll() {
		performSuspending(db, false, true) { _connection ->
			val _stmt = _connection.prepare("DELETE FROM tomahawk_settings")
			// The finally block closes the statement even when step throws, so the prepared
			// statement is not left open on the connection.
			try {
				// A DELETE returns no rows, so a single step runs it to completion.
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Deletes by key value alone, without needing a full entity. An unknown serial deletes nothing
	 * and raises no error.
	 */
	override suspend fun deleteBySerial(serial: String) {
		performSuspending(db, false, true) { _connection ->
			val _stmt = _connection.prepare("DELETE FROM tomahawk_settings WHERE serial = ?")
			try {
				var _argIndex = 1
				// The serial is the statement's only placeholder, at index 1.
				_stmt.bindText(_argIndex, serial)
				_stmt.step()
			} finally {
				_stmt.close()
			}
		}
	}

	companion object {
		// This DAO needs no type converters.
		fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}

	/**
	 * Turns one DbTomahawkSettings into the 29 parameters of an INSERT OR REPLACE. The adapter
	 * prepares the statement from createQuery and calls bind for each entity before executing it.
	 */
	private class SettingsInsertAdapter : EntityInsertAdapter<DbTomahawkSettings>() {
		/**
		 * The column list and the 29 placeholders are matched by position with the indexes used in
		 * bind. Adding a column means adding a placeholder and renumbering every bind after it.
		 */
		override fun createQuery(): String = "INSERT OR REPLACE INTO `tomahawk_settings` (`serial`,`cloud_id`,`user_id`,`updated`,`five_GHz_enabled`,`guest_enabled`,`lan_ip`,`ssid`,`ssid_pass`,`guest_ssid`,`guest_ssid_pass`,`admin_pass`,`admin_username`,`online`,`wifi_enabled`,`channel_24_dhcp_gateway`,`channel_24_dhcp_start`,`channel_24_dhcp_end`,`channel_24_dhcp_mask`,`channel_24_dhcp_lease`,`environment`,`uboot_version`,`version`,`guest_ssid_suffix`,`five_ssid_suffix`,`channel_24`,`channel_5`,`dfs_enabled`,`try_dfs_first`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

		override fun bind(statement: SQLiteStatement, entity: DbTomahawkSettings) {
			// Each nullable field binds SQL NULL when it is null and its value otherwise. Non-null
			// fields are bound directly.
			statement.bindText(1, entity.serial)
			val _tmpCloudId: String? = entity.cloudId
			if (_tmpCloudId == null) {
				statement.bindNull(2)
			} else {
				statement.bindText(2, _tmpCloudId)
			}
			val _tmpUserId: String? = entity.userId
			if (_tmpUserId == null) {
				statement.bindNull(3)
			} else {
				statement.bindText(3, _tmpUserId)
			}
			val _tmpUpdated: Long? = entity.updated
			if (_tmpUpdated == null) {
				statement.bindNull(4)
			} else {
				statement.bindLong(4, _tmpUpdated)
			}
			val _tmpFiveGHzEnabled: String? = entity.fiveGHzEnabled
			if (_tmpFiveGHzEnabled == null) {
				statement.bindNull(5)
			} else {
				statement.bindText(5, _tmpFiveGHzEnabled)
			}
			val _tmpGuestEnabled: String? = entity.guestEnabled
			if (_tmpGuestEnabled == null) {
				statement.bindNull(6)
			} else {
				statement.bindText(6, _tmpGuestEnabled)
			}
			statement.bindText(7, entity.lanIp)
			val _tmpSsid: String? = entity.ssid
			if (_tmpSsid == null) {
				statement.bindNull(8)
			} else {
				statement.bindText(8, _tmpSsid)
			}
			val _tmpSsidPass: String? = entity.ssidPass
			if (_tmpSsidPass == null) {
				statement.bindNull(9)
			} else {
				statement.bindText(9, _tmpSsidPass)
			}
			val _tmpGuestSsid: String? = entity.guestSsid
			if (_tmpGuestSsid == null) {
				statement.bindNull(10)
			} else {
				statement.bindText(10, _tmpGuestSsid)
			}
			val _tmpGuestSsidPass: String? = entity.guestSsidPass
			if (_tmpGuestSsidPass == null) {
				statement.bindNull(11)
			} else {
				statement.bindText(11, _tmpGuestSsidPass)
			}
			statement.bindText(12, entity.adminPass)
			statement.bindText(13, entity.adminUsername)
			// The Boolean is stored as 1 or 0, which the non-zero check on read turns back into
			// true or false.
			statement.bindLong(14, if (entity.online) 1L else 0L)
			val _tmpWifiEnabled: String? = entity.wifiEnabled
			if (_tmpWifiEnabled == null) {
				statement.bindNull(15)
			} else {
				statement.bindText(15, _tmpWifiEnabled)
			}
			statement.bindText(16, entity.channel24DhcpGateway)
			// The pool start, pool end and netmask properties go to columns channel_24_dhcp_start,
			// channel_24_dhcp_end and channel_24_dhcp_mask, at indexes 17 to 19. Swapping two of
			// these String binds would compile without complaint.
			statement.bindText(17, entity.channel24DhcpIpPoolStart)
			statement.bindText(18, entity.channel24DhcpIpPoolEnd)
			statement.bindText(19, entity.channel24DhcpNetmask)
			// The lease time is bound as a Long and needs no conversion.
			statement.bindLong(20, entity.channel24DhcpLeaseTime)
			val _tmpEnvironment: String? = entity.environment
			if (_tmpEnvironment == null) {
				statement.bindNull(21)
			} else {
				statement.bindText(21, _tmpEnvironment)
			}
			val _tmpUbootVersion: String? = entity.ubootVersion
			if (_tmpUbootVersion == null) {
				statement.bindNull(22)
			} else {
				statement.bindText(22, _tmpUbootVersion)
			}
			val _tmpSoftwareVersion: String? = entity.softwareVersion
			if (_tmpSoftwareVersion == null) {
				statement.bindNull(23)
			} else {
				statement.bindText(23, _tmpSoftwareVersion)
			}
			val _tmpGuestSsidSuffix: String? = entity.guestSsidSuffix
			if (_tmpGuestSsidSuffix == null) {
				statement.bindNull(24)
			} else {
				statement.bindText(24, _tmpGuestSsidSuffix)
			}
			val _tmpFiveGhZSsidSuffix: String? = entity.fiveGhZSsidSuffix
			if (_tmpFiveGhZSsidSuffix == null) {
				statement.bindNull(25)
			} else {
				statement.bindText(25, _tmpFiveGhZSsidSuffix)
			}
			val _tmpChannel24: Int? = entity.channel24
			if (_tmpChannel24 == null) {
				statement.bindNull(26)
			} else {
				// A channel Int is widened to Long for binding, and the read side narrows it back
				// with toInt.
				statement.bindLong(26, _tmpChannel24.toLong())
			}
			val _tmpChannel5: Int? = entity.channel5
			if (_tmpChannel5 == null) {
				statement.bindNull(27)
			} else {
				statement.bindLong(27, _tmpChannel5.toLong())
			}
			val _tmpDfsEnabled: Int?
			val _tmp: Boolean? = entity.dfsEnabled
			// A nullable Boolean becomes 1, 0 or SQL NULL. This keeps the unset state, which the
			// read side maps back to null.
			_tmpDfsEnabled = _tmp?.let { if (it) 1 else 0 }
			if (_tmpDfsEnabled == null) {
				statement.bindNull(28)
			} else {
				statement.bindLong(28, _tmpDfsEnabled.toLong())
			}
			val _tmpTryDfsFirst: Int?
			val _tmp_1: Boolean? = entity.tryDfsFirst
			_tmpTryDfsFirst = _tmp_1?.let { if (it) 1 else 0 }
			if (_tmpTryDfsFirst == null) {
				statement.bindNull(29)
			} else {
				statement.bindLong(29, _tmpTryDfsFirst.toLong())
			}
		}
	}

	/**
	 * Rewrites all 29 columns of the row located by serial. With UPDATE OR REPLACE, a constraint
	 * conflict caused by the new values removes the conflicting row instead of failing.
	 */
	private class SettingsUpdateAdapter : EntityDeleteOrUpdateAdapter<DbTomahawkSettings>() {
		/**
		 * serial appears in both SET and WHERE, and both placeholders receive entity.serial, so
		 * this statement never changes a row's serial.
		 */
		override fun createQuery(): String = "UPDATE OR REPLACE `tomahawk_settings` SET `serial` = ?,`cloud_id` = ?,`user_id` = ?,`updated` = ?,`five_GHz_enabled` = ?,`guest_enabled` = ?,`lan_ip` = ?,`ssid` = ?,`ssid_pass` = ?,`guest_ssid` = ?,`guest_ssid_pass` = ?,`admin_pass` = ?,`admin_username` = ?,`online` = ?,`wifi_enabled` = ?,`channel_24_dhcp_gateway` = ?,`channel_24_dhcp_start` = ?,`channel_24_dhcp_end` = ?,`channel_24_dhcp_mask` = ?,`channel_24_dhcp_lease` = ?,`environment` = ?,`uboot_version` = ?,`version` = ?,`guest_ssid_suffix` = ?,`five_ssid_suffix` = ?,`channel_24` = ?,`channel_5` = ?,`dfs_enabled` = ?,`try_dfs_first` = ? WHERE `serial` = ?"

		override fun bind(statement: SQLiteStatement, entity: DbTomahawkSettings) {
			// Indexes 1 to 29 follow the SET list and match the insert adapter's binding one for
			// one.
			statement.bindText(1, entity.serial)
			val _tmpCloudId: String? = entity.cloudId
			if (_tmpCloudId == null) {
				statement.bindNull(2)
			} else {
				statement.bindText(2, _tmpCloudId)
			}
			val _tmpUserId: String? = entity.userId
			if (_tmpUserId == null) {
				statement.bindNull(3)
			} else {
				statement.bindText(3, _tmpUserId)
			}
			val _tmpUpdated: Long? = entity.updated
			if (_tmpUpdated == null) {
				statement.bindNull(4)
			} else {
				statement.bindLong(4, _tmpUpdated)
			}
			val _tmpFiveGHzEnabled: String? = entity.fiveGHzEnabled
			if (_tmpFiveGHzEnabled == null) {
				statement.bindNull(5)
			} else {
				statement.bindText(5, _tmpFiveGHzEnabled)
			}
			val _tmpGuestEnabled: String? = entity.guestEnabled
			if (_tmpGuestEnabled == null) {
				statement.bindNull(6)
			} else {
				statement.bindText(6, _tmpGuestEnabled)
			}
			statement.bindText(7, entity.lanIp)
			val _tmpSsid: String? = entity.ssid
			if (_tmpSsid == null) {
				statement.bindNull(8)
			} else {
				statement.bindText(8, _tmpSsid)
			}
			val _tmpSsidPass: String? = entity.ssidPass
			if (_tmpSsidPass == null) {
				statement.bindNull(9)
			} else {
				statement.bindText(9, _tmpSsidPass)
			}
			val _tmpGuestSsid: String? = entity.guestSsid
			if (_tmpGuestSsid == null) {
				statement.bindNull(10)
			} else {
				statement.bindText(10, _tmpGuestSsid)
			}
			val _tmpGuestSsidPass: String? = entity.guestSsidPass
			if (_tmpGuestSsidPass == null) {
				statement.bindNull(11)
			} else {
				statement.bindText(11, _tmpGuestSsidPass)
			}
			statement.bindText(12, entity.adminPass)
			statement.bindText(13, entity.adminUsername)
			statement.bindLong(14, if (entity.online) 1L else 0L)
			val _tmpWifiEnabled: String? = entity.wifiEnabled
			if (_tmpWifiEnabled == null) {
				statement.bindNull(15)
			} else {
				statement.bindText(15, _tmpWifiEnabled)
			}
			statement.bindText(16, entity.channel24DhcpGateway)
			statement.bindText(17, entity.channel24DhcpIpPoolStart)
			statement.bindText(18, entity.channel24DhcpIpPoolEnd)
			statement.bindText(19, entity.channel24DhcpNetmask)
			statement.bindLong(20, entity.channel24DhcpLeaseTime)
			val _tmpEnvironment: String? = entity.environment
			if (_tmpEnvironment == null) {
				statement.bindNull(21)
			} else {
				statement.bindText(21, _tmpEnvironment)
			}
			val _tmpUbootVersion: String? = entity.ubootVersion
			if (_tmpUbootVersion == null) {
				statement.bindNull(22)
			} else {
				statement.bindText(22, _tmpUbootVersion)
			}
			val _tmpSoftwareVersion: String? = entity.softwareVersion
			if (_tmpSoftwareVersion == null) {
				statement.bindNull(23)
			} else {
				statement.bindText(23, _tmpSoftwareVersion)
			}
			val _tmpGuestSsidSuffix: String? = entity.guestSsidSuffix
			if (_tmpGuestSsidSuffix == null) {
				statement.bindNull(24)
			} else {
				statement.bindText(24, _tmpGuestSsidSuffix)
			}
			val _tmpFiveGhZSsidSuffix: String? = entity.fiveGhZSsidSuffix
			if (_tmpFiveGhZSsidSuffix == null) {
				statement.bindNull(25)
			} else {
				statement.bindText(25, _tmpFiveGhZSsidSuffix)
			}
			val _tmpChannel24: Int? = entity.channel24
			if (_tmpChannel24 == null) {
				statement.bindNull(26)
			} else {
				statement.bindLong(26, _tmpChannel24.toLong())
			}
			val _tmpChannel5: Int? = entity.channel5
			if (_tmpChannel5 == null) {
				statement.bindNull(27)
			} else {
				statement.bindLong(27, _tmpChannel5.toLong())
			}
			val _tmpDfsEnabled: Int?
			val _tmp: Boolean? = entity.dfsEnabled
			_tmpDfsEnabled = _tmp?.let { if (it) 1 else 0 }
			if (_tmpDfsEnabled == null) {
				statement.bindNull(28)
			} else {
				statement.bindLong(28, _tmpDfsEnabled.toLong())
			}
			val _tmpTryDfsFirst: Int?
			val _tmp_1: Boolean? = entity.tryDfsFirst
			_tmpTryDfsFirst = _tmp_1?.let { if (it) 1 else 0 }
			if (_tmpTryDfsFirst == null) {
				statement.bindNull(29)
			} else {
				statement.bindLong(29, _tmpTryDfsFirst.toLong())
			}
			// Index 30 fills the WHERE placeholder. Left unbound, it would be NULL, and serial =
			// NULL matches no row.
			statement.bindText(30, entity.serial)
		}
	}

	/**
	 * Used through handle in delete. Only the key column takes part in the statement.
	 */
	private class SettingsDeleteAdapter : EntityDeleteOrUpdateAdapter<DbTomahawkSettings>() {
		override fun createQuery(): String = "DELETE FROM `tomahawk_settings` WHERE `serial` = ?"

		override fun bind(statement: SQLiteStatement, entity: DbTomahawkSettings) {
			// The serial is the single placeholder, so any entity carrying that serial deletes the
			// same row.
			statement.bindText(1, entity.serial)
		}
	}
}
