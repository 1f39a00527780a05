/*
 * Exposes each DAO of the singleton StarryDatabase under the interface type that consumers inject,
 * so they never touch the database object directly. No provider is scoped, so each injection calls
 * the database accessor again. The module is a concrete class with a no-argument constructor,
 * which lets Dagger create it on its own.
 */
package app.di2

import app.cloud.model.DbTomahawkSettings
import app.sync.AccountRepository
import app.sync.AppointmentListTransaction
import app.sync.AppointmentSyncTransaction
import app.sync.CpeConfigRepository
import app.sync.DeviceRepository
import app.sync.GroupDao
import app.sync.ReplicaSync
import app.sync.SourceSync
import app.sync.SyncRepository
import app.sync.UnitDataSource
import com.norrovex.quasar.StarryDatabase
import dagger.Provides

/**
 * Provides DAO accessors from the Room database
 */
@dagger.Module
class DaoProvider {
    @Provides
    fun provideAlarmDao(db: StarryDatabase): UnitDataSource = db.usersiteDao()

    @Provides
    fun provideJournalDao(db: StarryDatabase): AccountRepository = db.tomahawkPortForwardingDao()

    @Provides
    fun provideEventDao(db: StarryDatabase): SourceSync = db.appointmentDao()

    @Provides
    fun provideBookingDao(db: StarryDatabase): AppointmentListTransaction = db.unitDao()

    @Provides
    fun provideDoctorDao(db: StarryDatabase): SyncRepository = db.equipmentDao()

    @Provides
    fun provideFavoriteDao(db: StarryDatabase): DeviceRepository = db.tomahawkSettingsDao()

    /**
     * Bound with its type argument, so consumers must ask for exactly
     * GroupDao<DbTomahawkSettings>, and any other type argument is a separate key with no binding.
     */
    @Provides
    fun provideGroupDao(db: StarryDatabase): GroupDao<DbTomahawkSettings> = db.cpeConfigDao()

    @Provides
    fun provideHistoryDao(db: StarryDatabase): AppointmentSyncTransaction = db.tomahawkUsersiteDao()

    @Provides
    fun provideCalendarDao(db: StarryDatabase): CpeConfigRepository = db.portForwardingDao()

    @Provides
    fun provideItemDao(db: StarryDatabase): ReplicaSync = db.tomahawkDhcpDao()
}
