/*
 * Routes Realm's generic persistence calls to handling for each of the 32 model classes in
 * modelClasses. Every override first resolves an object or Class to its model class, then walks an
 * if-chain of exact class matches. It either handles the model inline or passes the realm, that
 * model's column info and a shared cache to a static helper of the matching class.
 * createColumnInfo fills the column-key holders whose single-letter fields copyOrUpdate and both
 * insertOrUpdate overloads later read, so the column order there must stay in step with those
 * readers. Every managed object built here is constructed between a set and a clear of Realm's
 * thread-local object context.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import jaja.co.uk.data.repositories.dto.AccountActivityDTO;
import jaja.co.uk.data.repositories.dto.AccountTimelinePaginationDTO;
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO;
import jaja.co.uk.data.repositories.dto.AdditionalCardholderDTO;
import jaja.co.uk.data.repositories.dto.AsdaProfileDTO;
import jaja.co.uk.data.repositories.dto.AuthorizationDTO;
import jaja.co.uk.data.repositories.dto.AuthorizationTokenDTO;
import jaja.co.uk.data.repositories.dto.CreditCardDTO;
import jaja.co.uk.data.repositories.dto.CriterionDTO;
import jaja.co.uk.data.repositories.dto.CustomerAccountDTO;
import jaja.co.uk.data.repositories.dto.CustomerAddressDTO;
import jaja.co.uk.data.repositories.dto.CustomerAvatarDTO;
import jaja.co.uk.data.repositories.dto.CustomerDTO;
import jaja.co.uk.data.repositories.dto.CustomerSettingsDTO;
import jaja.co.uk.data.repositories.dto.DirectDebitAmountOptionDTO;
import jaja.co.uk.data.repositories.dto.DirectDebitBankDetailsDTO;
import jaja.co.uk.data.repositories.dto.DirectDebitDTO;
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO;
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO;
import jaja.co.uk.data.repositories.dto.GooglePayConfigurationDTO;
import jaja.co.uk.data.repositories.dto.LicenseDTO;
import jaja.co.uk.data.repositories.dto.NextRepaymentDTO;
import jaja.co.uk.data.repositories.dto.PhoneNumberDTO;
import jaja.co.uk.data.repositories.dto.ProductOfferDTO;
import jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO;
import jaja.co.uk.data.repositories.dto.RecentSearchDTO;
import jaja.co.uk.data.repositories.dto.ServiceVersionDTO;
import jaja.co.uk.data.repositories.dto.StatementDTO;
import jaja.co.uk.data.repositories.dto.StoredActionMessageDTO;
import jaja.co.uk.data.repositories.dto.agreement.AgreementDTO;
import jaja.co.uk.data.repositories.dto.agreement.DallaBexDTO;
import jaja.co.uk.data.repositories.dto.agreement.AgreementParamDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each dispatch method below checks the same model classes in the same order. A model class added
 * to the schema therefore has to be added to every chain, to the modelClasses set and to the
 * schema-info map together, or the method it was left out of raises the missing-proxy exception
 * for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Fixed set of the 32 model classes this mediator serves. It is built once during class
     * initialisation and handed out as is by getModelClasses.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;

    static {
        // The initial capacity of 32 equals the number of classes added below, so the set is
        // filled without growing.
        HashSet hashSet = new HashSet(32);
        hashSet.add(AgreementParamDTO.class);
        hashSet.add(DallaBexDTO.class);
        hashSet.add(AgreementDTO.class);
        hashSet.add(StoredActionMessageDTO.class);
        hashSet.add(StatementDTO.class);
        hashSet.add(ServiceVersionDTO.class);
        hashSet.add(RecentSearchDTO.class);
        hashSet.add(ProductOfferSectionsDTO.class);
        hashSet.add(ProductOfferDTO.class);
        hashSet.add(PhoneNumberDTO.class);
        hashSet.add(NextRepaymentDTO.class);
        hashSet.add(LicenseDTO.class);
        hashSet.add(GooglePayConfigurationDTO.class);
        hashSet.add(FAQRecentSearchDTO.class);
        hashSet.add(FAQQuestionDTO.class);
        hashSet.add(DirectDebitDTO.class);
        hashSet.add(DirectDebitBankDetailsDTO.class);
        hashSet.add(DirectDebitAmountOptionDTO.class);
        hashSet.add(CustomerSettingsDTO.class);
        hashSet.add(CustomerDTO.class);
        hashSet.add(CustomerAvatarDTO.class);
        hashSet.add(CustomerAddressDTO.class);
        hashSet.add(CustomerAccountDTO.class);
        hashSet.add(CriterionDTO.class);
        hashSet.add(CreditCardDTO.class);
        hashSet.add(AuthorizationTokenDTO.class);
        hashSet.add(AuthorizationDTO.class);
        hashSet.add(AsdaProfileDTO.class);
        hashSet.add(AdditionalCardholderDTO.class);
        hashSet.add(AccountTransactionDTO.class);
        hashSet.add(AccountTimelinePaginationDTO.class);
        hashSet.add(AccountActivityDTO.class);
        // Wrapping with Collections.unmodifiableSet means any caller of getModelClasses that tries
        // to add or remove a class gets UnsupportedOperationException instead of changing the set
        // shared by every instance.
        modelClasses = Collections.unmodifiableSet(hashSet);
    }

    /**
     * The mediator keeps no instance fields, so any number of instances behave the same. The only
     * shared state is the static modelClasses set.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Returns the managed counterpart of object in realm. AgreementDTO, StoredActionMessageDTO,
     * StatementDTO, ServiceVersionDTO, RecentSearchDTO and NextRepaymentDTO are copied inline, and
     * every other class is passed to its helper. cache maps each source object already handled in
     * this operation to its managed result and is passed into nested copies, so a source met twice
     * yields one row. With update true, an existing row with the same primary key is overwritten;
     * otherwise a new row is created.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        // An object implementing RealmObjectProxy is a subclass of its model, so its superclass is
        // the model class; an unmanaged object is already the model class. A null object throws
        // NullPointerException at getClass.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        // Classes are compared with equals, not isAssignableFrom. A subclass of a model that does
        // not implement RealmObjectProxy therefore matches no branch and ends at the missing-proxy
        // exception.
        if (clazz.equals(AgreementParamDTO.class)) {
            // Column info comes from the realm's schema, and clazz.cast checks that the helper's
            // result is an AgreementParamDTO before it is returned as RealmModel.
            return (RealmModel) clazz.cast(w3_2.c(realm, (w3_2.a_2) realm.getSchema().getColumnInfo(AgreementParamDTO.class), (AgreementParamDTO) object, update, cache, flags));
        }
        // The same helper is called again further down for each element of an AgreementDTO's
        // agreementDocs, sharing the same cache, so a document reached both directly and through
        // an agreement is copied once.
        if (clazz.equals(DallaBexDTO.class)) {
            return (RealmModel) clazz.cast(u3_2.c(realm, (u3_2.a_2) realm.getSchema().getColumnInfo(DallaBexDTO.class), (DallaBexDTO) object, update, cache, flags));
        }
        // AgreementDTO is copied inline because it owns two lists of other model objects. The
        // update path rebuilds both lists in full and hands them to the builder, while the create
        // path writes scalars first and fills the lists on the new object afterwards.
        if (clazz.equals(AgreementDTO.class)) {
            // Field letters follow createColumnInfo: e is id, f is agreementDocs, g is
            // agreementParams, and h to o are the scalar columns from billingDay to type.
            s3_2.a_2 columnInfo = (s3_2.a_2) realm.getSchema().getColumnInfo(AgreementDTO.class);
            AgreementDTO agreement = (AgreementDTO) object;
            OsObjectSchemaInfo expectedSchemaInfo = s3_2.e;
            // Frozen objects skip this shortcut and are copied like unmanaged data, because only a
            // live managed object can be handed back as it is.
            if (agreement instanceof RealmObjectProxy && !RealmObject.isFrozen(agreement)) {
                RealmObjectProxy proxy = (RealmObjectProxy) agreement;
                // A proxy with no realm attached falls through to the copy below, as an unmanaged
                // object would.
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // Managed objects are tied to the thread of their realm instance. An object
                    // from another thread's instance is rejected before any of its fields are
                    // read.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // The same file path means the object already lives in this realm, so it is
                    // returned with no write at all. A different path on the same thread falls
                    // through and is copied into this realm.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(agreement);
                    }
                }
            }
            // Realm keeps one object context per thread. It is fetched here for the lookup branch,
            // and the create branch fetches the same holder again.
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextHolder.get();
            // A source object copied earlier in this operation, for example one listed twice or
            // reached through another object's list, returns the earlier result and nothing is
            // written again.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(agreement);
            if (cachedProxy != null) {
                agreement = (AgreementDTO) cachedProxy;
            } else {
                RealmSchema schema = realm.getSchema();
                // canUpdate is true only if update was requested and a row with this id exists.
                // update itself keeps the caller's value and is what the create path passes to
                // nested copies.
                boolean canUpdate;
                s3_2 realmObject;
                if (update) {
                    Table table = schema.getTable(AgreementDTO.class);
                    long pkColumnKey = columnInfo.e;
                    long id = agreement.realmGet$id();
                    // This is a primary-key search on the id column, where -1 means no row has
                    // this id. Example: with update true and id 42 absent, the search gives -1, so
                    // canUpdate becomes false and a new row with id 42 is created below.
                    long objectKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, id);
                    if (objectKey != -1L) {
                        try {
                            // The context is filled before the object is constructed and cleared
                            // in finally. A failure during construction therefore leaves no stale
                            // realm, row or column info on this thread for the next object built
                            // here.
                            context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            realmObject = new s3_2();
                            // Caching the object for the found row before the lists are walked
                            // lets nested copies that reach this same source object resolve to it
                            // instead of starting a second update.
                            cache.put(agreement, realmObject);
                        } finally {
                            context.clear();
                        }
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        realmObject = null;
                    }
                } else {
                    canUpdate = update;
                    realmObject = null;
                }
                if (canUpdate) {
                    Table table = schema.getTable(AgreementDTO.class);
                    // The builder collects a value for every column and, on this path, writes them
                    // into the row that already has this id. The caller's flags travel with it.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.e, agreement.realmGet$id());
                    // A complete replacement list of managed elements is assembled here and handed
                    // to the builder, rather than editing the stored list in place.
                    RealmList<DallaBexDTO> docs = agreement.realmGet$agreementDocs();
                    if (docs != null) {
                        RealmList<DallaBexDTO> docsCopy = new RealmList<>();
                        for (int i = 0; i < docs.size(); i++) {
                            DallaBexDTO doc = docs.get(i);
                            // An element already in the cache reuses its managed copy. Any other
                            // element is copied with the update argument fixed to true, not taken
                            // from the caller.
                            DallaBexDTO cachedDoc = (DallaBexDTO) cache.get(doc);
                            if (cachedDoc != null) {
                                docsCopy.add(cachedDoc);
                            } else {
                                docsCopy.add(u3_2.c(realm, (u3_2.a_2) schema.getColumnInfo(DallaBexDTO.class), doc, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.f, docsCopy);
                    } else {
                        // A null source list is written as an empty list, so an update whose
                        // agreementDocs is null clears the stored documents instead of keeping
                        // them.
                        builder.addObjectList(columnInfo.f, new RealmList<>());
                    }
                    RealmList<AgreementParamDTO> params = agreement.realmGet$agreementParams();
                    if (params != null) {
                        RealmList<AgreementParamDTO> paramsCopy = new RealmList<>();
                        for (int i = 0; i < params.size(); i++) {
                            AgreementParamDTO param = params.get(i);
                            // This follows the same cache-first rule as the documents, and
                            // uncached params are again copied with update fixed to true.
                            AgreementParamDTO cachedParam = (AgreementParamDTO) cache.get(param);
                            if (cachedParam != null) {
                                paramsCopy.add(cachedParam);
                            } else {
                                paramsCopy.add(w3_2.c(realm, (w3_2.a_2) schema.getColumnInfo(AgreementParamDTO.class), param, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.g, paramsCopy);
                    } else {
                        // As with the documents, a null agreementParams list is written as an
                        // empty list and clears the stored params.
                        builder.addObjectList(columnInfo.g, new RealmList<>());
                    }
                    builder.addInteger(columnInfo.h, agreement.realmGet$billingDay());
                    builder.addInteger(columnInfo.i, agreement.realmGet$customerId());
                    builder.addDate(columnInfo.j, agreement.realmGet$dateClosed());
                    builder.addDate(columnInfo.k, agreement.realmGet$dateOpened());
                    builder.addString(columnInfo.l, agreement.realmGet$extId());
                    builder.addInteger(columnInfo.m, agreement.realmGet$productId());
                    builder.addString(columnInfo.n, agreement.realmGet$status());
                    builder.addString(columnInfo.o, agreement.realmGet$type());
                    // Every value gathered above replaces the stored row's value, including both
                    // lists. No new row is created on this path.
                    builder.updateExistingTopLevelObject();
                    // The result is the object built around the found row, the same instance
                    // cached earlier. It reads the values the builder has just written.
                    agreement = realmObject;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(agreement);
                    if (cachedCopy != null) {
                        agreement = (AgreementDTO) cachedCopy;
                    } else {
                        Table table = schema.getTable(AgreementDTO.class);
                        // The create path writes only scalar columns through the builder. The two
                        // lists are filled once the row exists, through the new object's own list
                        // accessors.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.e, agreement.realmGet$id());
                        builder.addInteger(columnInfo.h, agreement.realmGet$billingDay());
                        builder.addInteger(columnInfo.i, agreement.realmGet$customerId());
                        builder.addDate(columnInfo.j, agreement.realmGet$dateClosed());
                        builder.addDate(columnInfo.k, agreement.realmGet$dateOpened());
                        builder.addString(columnInfo.l, agreement.realmGet$extId());
                        builder.addInteger(columnInfo.m, agreement.realmGet$productId());
                        builder.addString(columnInfo.n, agreement.realmGet$status());
                        builder.addString(columnInfo.o, agreement.realmGet$type());
                        // createNewObject inserts the row, taking the primary key from the value
                        // added for column e, and returns the row used to bind the new object.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        // This binds the new row, this realm and AgreementDTO's column info into
                        // the thread's context just long enough for the object below to be
                        // constructed.
                        newContext.set(realm, row, schema.getColumnInfo(AgreementDTO.class), false, Collections.emptyList());
                        s3_2 copy = new s3_2();
                        newContext.clear();
                        // The copy is cached before the lists are copied. If a nested copy reaches
                        // this same source object, it gets this new copy instead of creating a
                        // second agreement row.
                        cache.put(agreement, copy);
                        RealmList<DallaBexDTO> docs = agreement.realmGet$agreementDocs();
                        if (docs != null) {
                            // The list comes from the managed copy, so additions go straight into
                            // the stored list. clear empties it first, then the source elements
                            // are appended in their original order.
                            RealmList<DallaBexDTO> docsCopy = copy.realmGet$agreementDocs();
                            docsCopy.clear();
                            for (int i = 0; i < docs.size(); i++) {
                                DallaBexDTO doc = docs.get(i);
                                DallaBexDTO cachedDoc = (DallaBexDTO) cache.get(doc);
                                if (cachedDoc != null) {
                                    docsCopy.add(cachedDoc);
                                } else {
                                    // Here update is the caller's flag, not canUpdate. After an id
                                    // lookup that found nothing, it is still true when passed to
                                    // the document copy.
                                    docsCopy.add(u3_2.c(realm, (u3_2.a_2) schema.getColumnInfo(DallaBexDTO.class), doc, update, cache, flags));
                                }
                            }
                        }
                        RealmList<AgreementParamDTO> params = agreement.realmGet$agreementParams();
                        if (params != null) {
                            RealmList<AgreementParamDTO> paramsCopy = copy.realmGet$agreementParams();
                            paramsCopy.clear();
                            for (int i = 0; i < params.size(); i++) {
                                AgreementParamDTO param = params.get(i);
                                AgreementParamDTO cachedParam = (AgreementParamDTO) cache.get(param);
                                if (cachedParam != null) {
                                    paramsCopy.add(cachedParam);
                                } else {
                                    // Params use the caller's update flag as well, and they are
                                    // resolved through the same cache as the documents.
                                    paramsCopy.add(w3_2.c(realm, (w3_2.a_2) schema.getColumnInfo(AgreementParamDTO.class), param, update, cache, flags));
                                }
                            }
                        }
                        agreement = copy;
                    }
                }
            }
            // Whichever branch ran, agreement now holds the managed result (returned as is, found
            // and updated, or newly created), and the cast checks that it is an AgreementDTO.
            return (RealmModel) clazz.cast(agreement);
        }
        // StoredActionMessageDTO is keyed by the string column actionType (field e). The flow
        // matches AgreementDTO without lists, and a failed lookup switches update itself off
        // rather than using a separate flag.
        if (clazz.equals(StoredActionMessageDTO.class)) {
            q3_2.a_2 columnInfo = (q3_2.a_2) realm.getSchema().getColumnInfo(StoredActionMessageDTO.class);
            StoredActionMessageDTO message = (StoredActionMessageDTO) object;
            OsObjectSchemaInfo expectedSchemaInfo = q3_2.c;
            // This is the same shortcut as for agreements: a live proxy of another thread throws,
            // and one already in this realm's file is returned unchanged.
            if (message instanceof RealmObjectProxy && !RealmObject.isFrozen(message)) {
                RealmObjectProxy proxy = (RealmObjectProxy) message;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(message);
                    }
                }
            }
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextHolder.get();
            // A source already copied in this operation resolves to its earlier managed result,
            // and nothing further is written for it.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(message);
            if (cachedProxy != null) {
                message = (StoredActionMessageDTO) cachedProxy;
            } else {
                RealmSchema schema = realm.getSchema();
                q3_2 realmObject;
                if (update) {
                    Table table = schema.getTable(StoredActionMessageDTO.class);
                    // This searches actionType for the source's value. Example: an actionType that
                    // is already stored returns that row's key and the row is overwritten below;
                    // an unknown one returns -1.
                    long objectKey = table.findFirstString(columnInfo.e, message.realmGet$actionType());
                    if (objectKey == -1L) {
                        realmObject = null;
                        // Reassigning update sends a missing key to the create branch below, so a
                        // requested update of an absent message becomes an insert.
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            realmObject = new q3_2();
                            cache.put(message, realmObject);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    realmObject = null;
                }
                if (update) {
                    Table table = schema.getTable(StoredActionMessageDTO.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The key column is written again with the value it was found by, alongside
                    // createdAt and json, so the row keeps its key while its other columns are
                    // replaced.
                    builder.addString(columnInfo.e, message.realmGet$actionType());
                    builder.addDate(columnInfo.f, message.realmGet$createdAt());
                    builder.addString(columnInfo.g, message.realmGet$json());
                    builder.updateExistingTopLevelObject();
                    // The returned object wraps the row that was just overwritten, and it was
                    // placed in the cache during the lookup.
                    message = realmObject;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(message);
                    StoredActionMessageDTO copy;
                    if (cachedCopy != null) {
                        copy = (StoredActionMessageDTO) cachedCopy;
                    } else {
                        Table table = schema.getTable(StoredActionMessageDTO.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, message.realmGet$actionType());
                        builder.addDate(columnInfo.f, message.realmGet$createdAt());
                        builder.addString(columnInfo.g, message.realmGet$json());
                        // createNewObject inserts a new row whose key is the actionType added for
                        // column e, and the new object is bound to that row.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(StoredActionMessageDTO.class), false, Collections.emptyList());
                        copy = new q3_2();
                        newContext.clear();
                        // The cache maps the unmanaged source to its new managed copy, so a later
                        // occurrence of the same source in this operation reuses it instead of
                        // inserting again.
                        cache.put(message, copy);
                    }
                    message = copy;
                }
            }
            return (RealmModel) clazz.cast(message);
        }
        // StatementDTO is keyed by statementId, which is column f, not e. createColumnInfo
        // registers agreementId first, so every lookup and write of the key here goes through
        // columnInfo.f.
        if (clazz.equals(StatementDTO.class)) {
            o3_2.a_2 columnInfo = (o3_2.a_2) realm.getSchema().getColumnInfo(StatementDTO.class);
            StatementDTO statement = (StatementDTO) object;
            OsObjectSchemaInfo expectedSchemaInfo = o3_2.c;
            if (statement instanceof RealmObjectProxy && !RealmObject.isFrozen(statement)) {
                RealmObjectProxy proxy = (RealmObjectProxy) statement;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(statement);
                    }
                }
            }
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextHolder.get();
            // This is the same early exit as in the other inline branches: a statement already
            // handled in this operation returns its earlier result.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(statement);
            if (cachedProxy != null) {
                statement = (StatementDTO) cachedProxy;
            } else {
                RealmSchema schema = realm.getSchema();
                o3_2 realmObject;
                if (update) {
                    Table table = schema.getTable(StatementDTO.class);
                    // Example: a statementId that is already stored returns its row key and that
                    // row is updated; a new statementId returns -1, which sets update to false and
                    // sends control to creation.
                    long objectKey = table.findFirstString(columnInfo.f, statement.realmGet$statementId());
                    if (objectKey == -1L) {
                        realmObject = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            realmObject = new o3_2();
                            cache.put(statement, realmObject);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    realmObject = null;
                }
                if (update) {
                    Table table = schema.getTable(StatementDTO.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The update builder writes all 14 columns, including the key statementId at
                    // f. balance and minimumPayment are added as doubles and the five date columns
                    // as dates.
                    builder.addInteger(columnInfo.e, statement.realmGet$agreementId());
                    builder.addString(columnInfo.f, statement.realmGet$statementId());
                    builder.addInteger(columnInfo.g, statement.realmGet$customerId());
                    builder.addInteger(columnInfo.h, statement.realmGet$accountId());
                    builder.addString(columnInfo.i, statement.realmGet$tpp());
                    builder.addDate(columnInfo.j, statement.realmGet$productionDate());
                    builder.addDate(columnInfo.k, statement.realmGet$registeringDatetime());
                    builder.addDate(columnInfo.l, statement.realmGet$statementPeriodStartDate());
                    builder.addDate(columnInfo.m, statement.realmGet$statementPeriodEndDate());
                    builder.addDouble(columnInfo.n, statement.realmGet$balance());
                    builder.addDouble(columnInfo.o, statement.realmGet$minimumPayment());
                    builder.addDate(columnInfo.p, statement.realmGet$dueDate());
                    builder.addString(columnInfo.q, statement.realmGet$status());
                    builder.addString(columnInfo.r, statement.realmGet$statementType());
                    // All 14 values replace those of the found row, and statement is then switched
                    // to the object bound to that row.
                    builder.updateExistingTopLevelObject();
                    statement = realmObject;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(statement);
                    StatementDTO copy;
                    if (cachedCopy != null) {
                        copy = (StatementDTO) cachedCopy;
                    } else {
                        Table table = schema.getTable(StatementDTO.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.e, statement.realmGet$agreementId());
                        builder.addString(columnInfo.f, statement.realmGet$statementId());
                        builder.addInteger(columnInfo.g, statement.realmGet$customerId());
                        builder.addInteger(columnInfo.h, statement.realmGet$accountId());
                        builder.addString(columnInfo.i, statement.realmGet$tpp());
                        builder.addDate(columnInfo.j, statement.realmGet$productionDate());
                        builder.addDate(columnInfo.k, statement.realmGet$registeringDatetime());
                        builder.addDate(columnInfo.l, statement.realmGet$statementPeriodStartDate());
                        builder.addDate(columnInfo.m, statement.realmGet$statementPeriodEndDate());
                        builder.addDouble(columnInfo.n, statement.realmGet$balance());
                        builder.addDouble(columnInfo.o, statement.realmGet$minimumPayment());
                        builder.addDate(columnInfo.p, statement.realmGet$dueDate());
                        builder.addString(columnInfo.q, statement.realmGet$status());
                        builder.addString(columnInfo.r, statement.realmGet$statementType());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(StatementDTO.class), false, Collections.emptyList());
                        // The new row already holds all 14 values from the builder. StatementDTO
                        // has no lists, so nothing is added after construction.
                        copy = new o3_2();
                        newContext.clear();
                        cache.put(statement, copy);
                    }
                    statement = copy;
                }
            }
            return (RealmModel) clazz.cast(statement);
        }
        // ServiceVersionDTO is keyed by name (column e). required goes to the builder as a
        // Boolean, while major and minor go as integers.
        if (clazz.equals(ServiceVersionDTO.class)) {
            m3_2.a_2 columnInfo = (m3_2.a_2) realm.getSchema().getColumnInfo(ServiceVersionDTO.class);
            ServiceVersionDTO version = (ServiceVersionDTO) object;
            OsObjectSchemaInfo expectedSchemaInfo = m3_2.c;
            if (version instanceof RealmObjectProxy && !RealmObject.isFrozen(version)) {
                RealmObjectProxy proxy = (RealmObjectProxy) version;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(version);
                    }
                }
            }
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextHolder.get();
            // A version already copied in this operation returns its earlier managed result before
            // any lookup.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(version);
            if (cachedProxy != null) {
                version = (ServiceVersionDTO) cachedProxy;
            } else {
                RealmSchema schema = realm.getSchema();
                m3_2 realmObject;
                if (update) {
                    Table table = schema.getTable(ServiceVersionDTO.class);
                    // This searches the name column. A stored name yields its row key and the row
                    // is overwritten; an unknown name gives -1 and update is switched off for the
                    // create branch.
                    long objectKey = table.findFirstString(columnInfo.e, version.realmGet$name());
                    if (objectKey == -1L) {
                        realmObject = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            realmObject = new m3_2();
                            cache.put(version, realmObject);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    realmObject = null;
                }
                if (update) {
                    Table table = schema.getTable(ServiceVersionDTO.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, version.realmGet$name());
                    builder.addBoolean(columnInfo.f, version.realmGet$required());
                    builder.addInteger(columnInfo.g, version.realmGet$major());
                    builder.addInteger(columnInfo.h, version.realmGet$minor());
                    builder.addString(columnInfo.i, version.realmGet$status());
                    builder.updateExistingTopLevelObject();
                    // The object cached during the lookup is returned, now reading the values the
                    // builder wrote into the existing row.
                    version = realmObject;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(version);
                    ServiceVersionDTO copy;
                    if (cachedCopy != null) {
                        copy = (ServiceVersionDTO) cachedCopy;
                    } else {
                        Table table = schema.getTable(ServiceVersionDTO.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, version.realmGet$name());
                        builder.addBoolean(columnInfo.f, version.realmGet$required());
                        builder.addInteger(columnInfo.g, version.realmGet$major());
                        builder.addInteger(columnInfo.h, version.realmGet$minor());
                        builder.addString(columnInfo.i, version.realmGet$status());
                        // On the create path, all five columns are written in one builder pass
                        // before the row exists, because there is no list to fill afterwards.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(ServiceVersionDTO.class), false, Collections.emptyList());
                        copy = new m3_2();
                        newContext.clear();
                        cache.put(version, copy);
                    }
                    version = copy;
                }
            }
            return (RealmModel) clazz.cast(version);
        }
        // RecentSearchDTO is keyed by its string id (column e) and owns a criteria list of
        // CriterionDTO. CriterionDTO is outside hasPrimaryKeyImpl's list, and its helper is called
        // here without an update argument.
        if (clazz.equals(RecentSearchDTO.class)) {
            k3_2.a_2 columnInfo = (k3_2.a_2) realm.getSchema().getColumnInfo(RecentSearchDTO.class);
            RecentSearchDTO search = (RecentSearchDTO) object;
            OsObjectSchemaInfo expectedSchemaInfo = k3_2.d;
            if (search instanceof RealmObjectProxy && !RealmObject.isFrozen(search)) {
                RealmObjectProxy proxy = (RealmObjectProxy) search;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(search);
                    }
                }
            }
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextHolder.get();
            // A search already copied in this operation returns its earlier result, so its
            // criteria are not copied a second time.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(search);
            if (cachedProxy != null) {
                search = (RecentSearchDTO) cachedProxy;
            } else {
                RealmSchema schema = realm.getSchema();
                k3_2 realmObject;
                if (update) {
                    Table table = schema.getTable(RecentSearchDTO.class);
                    // This searches the id column. A stored id yields the key of the row to
                    // overwrite; an unknown id gives -1, and update is cleared so the row is
                    // created instead.
                    long objectKey = table.findFirstString(columnInfo.e, search.realmGet$id());
                    if (objectKey == -1L) {
                        update = false;
                        realmObject = null;
                    } else {
                        try {
                            context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            realmObject = new k3_2();
                            cache.put(search, realmObject);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    realmObject = null;
                }
                if (update) {
                    Table table = schema.getTable(RecentSearchDTO.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, search.realmGet$id());
                    // As with agreement documents, a full replacement list of managed criteria is
                    // assembled for the builder rather than editing the stored list in place.
                    RealmList<CriterionDTO> criteria = search.realmGet$criteria();
                    if (criteria != null) {
                        RealmList<CriterionDTO> criteriaCopy = new RealmList<>();
                        for (int i = 0; i < criteria.size(); i++) {
                            CriterionDTO criterion = criteria.get(i);
                            // A criterion already in the cache reuses its managed copy. Any other
                            // criterion is copied through the CriterionDTO helper, which takes the
                            // realm, column info, object, cache and flags but no update flag.
                            CriterionDTO cachedCriterion = (CriterionDTO) cache.get(criterion);
                            if (cachedCriterion != null) {
                                criteriaCopy.add(cachedCriterion);
                            } else {
                                criteriaCopy.add(c2_2.c(realm, (c2_2.a_2) schema.getColumnInfo(CriterionDTO.class), criterion, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.f, criteriaCopy);
                    } else {
                        // A null criteria list is written as an empty list, so updating with null
                        // removes every stored criterion reference from the row.
                        builder.addObjectList(columnInfo.f, new RealmList<>());
                    }
                    // updatedAt is the only scalar besides the key. It is written after the list,
                    // and both reach the row when the update runs.
                    builder.addDate(columnInfo.g, search.realmGet$updatedAt());
                    builder.updateExistingTopLevelObject();
                    search = realmObject;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(search);
                    RecentSearchDTO copy;
                    if (cachedCopy != null) {
                        copy = (RecentSearchDTO) cachedCopy;
                    } else {
                        Table table = schema.getTable(RecentSearchDTO.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, search.realmGet$id());
                        // The create path writes id and updatedAt first. The criteria are appended
                        // only after the row and its object exist.
                        builder.addDate(columnInfo.g, search.realmGet$updatedAt());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(RecentSearchDTO.class), false, Collections.emptyList());
                        k3_2 newObject = new k3_2();
                        // newObject and copy are the same instance; newObject keeps the concrete
                        // type for the criteria accessor used below.
                        copy = newObject;
                        newContext.clear();
                        // The copy is cached before the criteria are walked, so a repeated
                        // reference to this search during the nested copies resolves to this new
                        // copy.
                        cache.put(search, copy);
                        RealmList<CriterionDTO> criteria = search.realmGet$criteria();
                        if (criteria != null) {
                            // The stored list of the new row is cleared, then filled in the source
                            // order with cached or newly copied criteria.
                            RealmList<CriterionDTO> criteriaCopy = newObject.realmGet$criteria();
                            criteriaCopy.clear();
                            for (int i = 0; i < criteria.size(); i++) {
                                CriterionDTO criterion = criteria.get(i);
                                CriterionDTO cachedCriterion = (CriterionDTO) cache.get(criterion);
                                if (cachedCriterion != null) {
                                    criteriaCopy.add(cachedCriterion);
                                } else {
                                    criteriaCopy.add(c2_2.c(realm, (c2_2.a_2) schema.getColumnInfo(CriterionDTO.class), criterion, cache, flags));
                                }
                            }
                        }
                    }
                    search = copy;
                }
            }
            return (RealmModel) clazz.cast(search);
        }
        // The classes from here on are delegated whole. Each helper gets the realm, that class's
        // column info, the object, the cache and the flags, plus the update argument only when the
        // class appears in hasPrimaryKeyImpl.
        if (clazz.equals(ProductOfferSectionsDTO.class)) {
            return (RealmModel) clazz.cast(i3_2.c(realm, (i3_2.a_2) realm.getSchema().getColumnInfo(ProductOfferSectionsDTO.class), (ProductOfferSectionsDTO) object, update, cache, flags));
        }
        if (clazz.equals(ProductOfferDTO.class)) {
            return (RealmModel) clazz.cast(g3_2.c(realm, (g3_2.a_2) realm.getSchema().getColumnInfo(ProductOfferDTO.class), (ProductOfferDTO) object, update, cache, flags));
        }
        // PhoneNumberDTO is not in hasPrimaryKeyImpl's list, so its helper is called without the
        // update argument.
        if (clazz.equals(PhoneNumberDTO.class)) {
            return (RealmModel) clazz.cast(e3_2.c(realm, (e3_2.a_2) realm.getSchema().getColumnInfo(PhoneNumberDTO.class), (PhoneNumberDTO) object, cache, flags));
        }
        // NextRepaymentDTO is keyed by the long id (column e) and looked up with
        // nativeFindFirstInt, as AgreementDTO is. It has no lists, and a failed lookup sets update
        // to false.
        if (clazz.equals(NextRepaymentDTO.class)) {
            c3_2.a_2 columnInfo = (c3_2.a_2) realm.getSchema().getColumnInfo(NextRepaymentDTO.class);
            NextRepaymentDTO repayment = (NextRepaymentDTO) object;
            OsObjectSchemaInfo expectedSchemaInfo = c3_2.c;
            if (repayment instanceof RealmObjectProxy && !RealmObject.isFrozen(repayment)) {
                RealmObjectProxy proxy = (RealmObjectProxy) repayment;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(repayment);
                    }
                }
            }
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) contextHolder.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(repayment);
            if (cachedProxy != null) {
                repayment = (NextRepaymentDTO) cachedProxy;
            } else {
                RealmSchema schema = realm.getSchema();
                c3_2 realmObject;
                if (update) {
                    Table table = schema.getTable(NextRepaymentDTO.class);
                    long pkColumnKey = columnInfo.e;
                    long id = repayment.realmGet$id();
                    // This is a primary-key search over the long id. Example: a stored id of 7
                    // returns that row's key and the row is overwritten; if no row has 7 the
                    // result is -1 and a new row is created.
                    long objectKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, id);
                    if (objectKey == -1L) {
                        realmObject = null;
                        update = false;
                    } else {
                        try {
                            context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            realmObject = new c3_2();
                            cache.put(repayment, realmObject);
                        } finally {
                            context.clear();
                        }
                    }
                } else {
                    realmObject = null;
                }
                if (update) {
                    Table table = schema.getTable(NextRepaymentDTO.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.e, repayment.realmGet$id());
                    // remaining is written as a double, and dueDate and productionDate as dates.
                    // The key column e is written again with the id it was found by.
                    builder.addDouble(columnInfo.f, repayment.realmGet$remaining());
                    builder.addDate(columnInfo.g, repayment.realmGet$dueDate());
                    builder.addDate(columnInfo.h, repayment.realmGet$productionDate());
                    builder.updateExistingTopLevelObject();
                    repayment = realmObject;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(repayment);
                    NextRepaymentDTO copy;
                    if (cachedCopy != null) {
                        copy = (NextRepaymentDTO) cachedCopy;
                    } else {
                        Table table = schema.getTable(NextRepaymentDTO.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.e, repayment.realmGet$id());
                        builder.addDouble(columnInfo.f, repayment.realmGet$remaining());
                        builder.addDate(columnInfo.g, repayment.realmGet$dueDate());
                        builder.addDate(columnInfo.h, repayment.realmGet$productionDate());
                        // A new row is created with every column set by the builder, including the
                        // id that forms its key.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(NextRepaymentDTO.class), false, Collections.emptyList());
                        copy = new c3_2();
                        newContext.clear();
                        cache.put(repayment, copy);
                    }
                    repayment = copy;
                }
            }
            return (RealmModel) clazz.cast(repayment);
        }
        // The remaining delegated classes pass update through unchanged, so the choice between
        // overwrite and insert is left to each helper.
        if (clazz.equals(LicenseDTO.class)) {
            return (RealmModel) clazz.cast(a3_2.c(realm, (a3_2.a_2) realm.getSchema().getColumnInfo(LicenseDTO.class), (LicenseDTO) object, update, cache, flags));
        }
        if (clazz.equals(GooglePayConfigurationDTO.class)) {
            return (RealmModel) clazz.cast(y2_2.c(realm, (y2_2.a_2) realm.getSchema().getColumnInfo(GooglePayConfigurationDTO.class), (GooglePayConfigurationDTO) object, update, cache, flags));
        }
        if (clazz.equals(FAQRecentSearchDTO.class)) {
            return (RealmModel) clazz.cast(w2_2.c(realm, (w2_2.a_2) realm.getSchema().getColumnInfo(FAQRecentSearchDTO.class), (FAQRecentSearchDTO) object, update, cache, flags));
        }
        if (clazz.equals(FAQQuestionDTO.class)) {
            return (RealmModel) clazz.cast(u2_2.c(realm, (u2_2.a_2) realm.getSchema().getColumnInfo(FAQQuestionDTO.class), (FAQQuestionDTO) object, update, cache, flags));
        }
        if (clazz.equals(DirectDebitDTO.class)) {
            return (RealmModel) clazz.cast(s2_2.c(realm, (s2_2.a_2) realm.getSchema().getColumnInfo(DirectDebitDTO.class), (DirectDebitDTO) object, update, cache, flags));
        }
        if (clazz.equals(DirectDebitBankDetailsDTO.class)) {
            // DirectDebitBankDetailsDTO and, next, DirectDebitAmountOptionDTO are both outside
            // hasPrimaryKeyImpl's list, so neither helper receives the update argument.
            return (RealmModel) clazz.cast(q2_2.c(realm, (q2_2.a_2) realm.getSchema().getColumnInfo(DirectDebitBankDetailsDTO.class), (DirectDebitBankDetailsDTO) object, cache, flags));
        }
        if (clazz.equals(DirectDebitAmountOptionDTO.class)) {
            return (RealmModel) clazz.cast(o2_2.c(realm, (o2_2.a_2) realm.getSchema().getColumnInfo(DirectDebitAmountOptionDTO.class), (DirectDebitAmountOptionDTO) object, cache, flags));
        }
        if (clazz.equals(CustomerSettingsDTO.class)) {
            return (RealmModel) clazz.cast(m2_2.c(realm, (m2_2.a_2) realm.getSchema().getColumnInfo(CustomerSettingsDTO.class), (CustomerSettingsDTO) object, update, cache, flags));
        }
        if (clazz.equals(CustomerDTO.class)) {
            return (RealmModel) clazz.cast(k2_2.c(realm, (k2_2.a_2) realm.getSchema().getColumnInfo(CustomerDTO.class), (CustomerDTO) object, update, cache, flags));
        }
        if (clazz.equals(CustomerAvatarDTO.class)) {
            return (RealmModel) clazz.cast(i2_2.c(realm, (i2_2.a_2) realm.getSchema().getColumnInfo(CustomerAvatarDTO.class), (CustomerAvatarDTO) object, update, cache, flags));
        }
        if (clazz.equals(CustomerAddressDTO.class)) {
            return (RealmModel) clazz.cast(g2_2.c(realm, (g2_2.a_2) realm.getSchema().getColumnInfo(CustomerAddressDTO.class), (CustomerAddressDTO) object, update, cache, flags));
        }
        if (clazz.equals(CustomerAccountDTO.class)) {
            return (RealmModel) clazz.cast(e2_2.c(realm, (e2_2.a_2) realm.getSchema().getColumnInfo(CustomerAccountDTO.class), (CustomerAccountDTO) object, update, cache, flags));
        }
        // CriterionDTO is copied with the same argument list used for the criteria of a
        // RecentSearchDTO, without an update argument.
        if (clazz.equals(CriterionDTO.class)) {
            return (RealmModel) clazz.cast(c2_2.c(realm, (c2_2.a_2) realm.getSchema().getColumnInfo(CriterionDTO.class), (CriterionDTO) object, cache, flags));
        }
        if (clazz.equals(CreditCardDTO.class)) {
            return (RealmModel) clazz.cast(a2_2.c(realm, (a2_2.a_2) realm.getSchema().getColumnInfo(CreditCardDTO.class), (CreditCardDTO) object, update, cache, flags));
        }
        // AuthorizationTokenDTO is the last of the five classes without a primary key, and it is
        // called without update like the others.
        if (clazz.equals(AuthorizationTokenDTO.class)) {
            return (RealmModel) clazz.cast(y1_2.c(realm, (y1_2.a_2) realm.getSchema().getColumnInfo(AuthorizationTokenDTO.class), (AuthorizationTokenDTO) object, cache, flags));
        }
        if (clazz.equals(AuthorizationDTO.class)) {
            return (RealmModel) clazz.cast(w1_2.c(realm, (w1_2.a_2) realm.getSchema().getColumnInfo(AuthorizationDTO.class), (AuthorizationDTO) object, update, cache, flags));
        }
        if (clazz.equals(AsdaProfileDTO.class)) {
            return (RealmModel) clazz.cast(u1_2.c(realm, (u1_2.a_2) realm.getSchema().getColumnInfo(AsdaProfileDTO.class), (AsdaProfileDTO) object, update, cache, flags));
        }
        if (clazz.equals(AdditionalCardholderDTO.class)) {
            return (RealmModel) clazz.cast(s1_2.c(realm, (s1_2.a_2) realm.getSchema().getColumnInfo(AdditionalCardholderDTO.class), (AdditionalCardholderDTO) object, update, cache, flags));
        }
        if (clazz.equals(AccountTransactionDTO.class)) {
            return (RealmModel) clazz.cast(q1_2.c(realm, (q1_2.a_2) realm.getSchema().getColumnInfo(AccountTransactionDTO.class), (AccountTransactionDTO) object, update, cache, flags));
        }
        if (clazz.equals(AccountTimelinePaginationDTO.class)) {
            return (RealmModel) clazz.cast(o1_2.c(realm, (o1_2.a_2) realm.getSchema().getColumnInfo(AccountTimelinePaginationDTO.class), (AccountTimelinePaginationDTO) object, update, cache, flags));
        }
        if (clazz.equals(AccountActivityDTO.class)) {
            return (RealmModel) clazz.cast(m1_2.c(realm, (m1_2.a_2) realm.getSchema().getColumnInfo(AccountActivityDTO.class), (AccountActivityDTO) object, update, cache, flags));
        }
        // Reached for any class outside the 32 model classes. The base class builds the exception
        // from clazz.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * Builds the column-key holder for one model class from the realm's OsSchemaInfo. Each
     * addColumnDetails call looks the named column up in that class's object schema and returns
     * its key, which is stored in a single-letter field. copyOrUpdate and insertOrUpdate read
     * those fields, so renaming or reordering a column here must be mirrored there.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class is rejected with NullPointerException before any schema lookup.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Each branch runs the same way: read the object schema by simple class name, register
        // every column in order, and return the filled holder.
        if (clazz.equals(AgreementParamDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = w3_2.c;
            // The first constructor argument, 5, equals the number of addColumnDetails calls that
            // follow, and every branch keeps the same pairing, for example 11 for AgreementDTO and
            // 34 for AccountTransactionDTO.
            w3_2.a_2 columnInfo = new w3_2.a_2(5, true);
            // The object schema is found by the simple class name, the same string
            // getSimpleClassNameImpl returns for this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AgreementParamDTO");
            // The Java field name and the stored column name are passed identically for every
            // column in this method, so each column is stored under its field name.
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("category", "category", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("paramName", "paramName", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("paramValue", "paramValue", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("displayCategory", "displayCategory", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DallaBexDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = u3_2.c;
            // Seven columns, e to k. DallaBexDTO rows are keyed by id in e, which the bulk insert
            // searches with nativeFindFirstInt.
            u3_2.a_2 columnInfo = new u3_2.a_2(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DallaBexDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("uuid", "uuid", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("contentType", "contentType", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("displaySequence", "displaySequence", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AgreementDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = s3_2.e;
            // Eleven columns, two of which, f and g, are the lists that copyOrUpdate and
            // insertOrUpdate rebuild. e is the id the agreement branches search by.
            s3_2.a_2 columnInfo = new s3_2.a_2(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AgreementDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("agreementDocs", "agreementDocs", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("agreementParams", "agreementParams", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("billingDay", "billingDay", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("dateClosed", "dateClosed", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("dateOpened", "dateOpened", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("extId", "extId", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("productId", "productId", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(StoredActionMessageDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = q3_2.c;
            // Three columns. actionType takes e and is the string key searched in both the copy
            // and insert paths.
            q3_2.a_2 columnInfo = new q3_2.a_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoredActionMessageDTO");
            columnInfo.e = columnInfo.addColumnDetails("actionType", "actionType", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("json", "json", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(StatementDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = o3_2.c;
            // Fourteen columns, e to r. Example: statementPeriodStartDate is the eighth
            // registered, so it lands in l, and statementType is last, in r.
            o3_2.a_2 columnInfo = new o3_2.a_2(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StatementDTO");
            // agreementId is registered first, so it takes e, and the key statementId lands in f.
            // That is why the statement code searches columnInfo.f.
            columnInfo.e = columnInfo.addColumnDetails("agreementId", "agreementId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("statementId", "statementId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("accountId", "accountId", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("tpp", "tpp", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("productionDate", "productionDate", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("registeringDatetime", "registeringDatetime", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("statementPeriodStartDate", "statementPeriodStartDate", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("statementPeriodEndDate", "statementPeriodEndDate", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("balance", "balance", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("minimumPayment", "minimumPayment", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("statementType", "statementType", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ServiceVersionDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = m3_2.c;
            // Five columns, and name in e is the string key used by the service version lookups.
            m3_2.a_2 columnInfo = new m3_2.a_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ServiceVersionDTO");
            columnInfo.e = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("required", "required", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("major", "major", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("minor", "minor", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RecentSearchDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = k3_2.d;
            // Three columns: e is the string id key, f the criteria list and g updatedAt, matching
            // the fields the recent-search code reads.
            k3_2.a_2 columnInfo = new k3_2.a_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecentSearchDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("criteria", "criteria", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ProductOfferSectionsDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = i3_2.c;
            // Three columns. The bulk insert searches id in e as a string and writes order in g as
            // a long.
            i3_2.a_2 columnInfo = new i3_2.a_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductOfferSectionsDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ProductOfferDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = g3_2.e;
            // Eleven columns, e to o. The ProductOfferDTO code paths are all delegated, so only
            // this registration shows their order here.
            g3_2.a_2 columnInfo = new g3_2.a_2(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductOfferDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("button", "button", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("background", "background", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("index", "index", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("offerType", "offerType", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("externalUrl", "externalUrl", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("section", "section", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("allowedBinRanges", "allowedBinRanges", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PhoneNumberDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = e3_2.c;
            // Two plain string columns with no key. Phone number rows are inserted with createRow
            // rather than by primary key.
            e3_2.a_2 columnInfo = new e3_2.a_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PhoneNumberDTO");
            columnInfo.e = columnInfo.addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("number", "number", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(NextRepaymentDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = c3_2.c;
            // Four columns. id in e is the long key searched with nativeFindFirstInt in
            // copyOrUpdate.
            c3_2.a_2 columnInfo = new c3_2.a_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NextRepaymentDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("remaining", "remaining", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("productionDate", "productionDate", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(LicenseDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = a3_2.c;
            // Six columns registered in the same order the LicenseDTO getters are named; all of
            // its reads and writes are delegated.
            a3_2.a_2 columnInfo = new a3_2.a_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LicenseDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("lname", "lname", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("lfrom", "lfrom", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("lexp", "lexp", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("lkey", "lkey", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("lsource", "lsource", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(GooglePayConfigurationDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = y2_2.c;
            // Four columns for this configuration class. id in e is the string key searched by the
            // bulk insert, and g and h are the two boolean flags.
            y2_2.a_2 columnInfo = new y2_2.a_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GooglePayConfigurationDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("googlePayPromptDisplayDate", "googlePayPromptDisplayDate", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("hasLoggedInWhenGooglePayIsDisabled", "hasLoggedInWhenGooglePayIsDisabled", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("hasSeenGooglePayReminderPrompt", "hasSeenGooglePayReminderPrompt", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(FAQRecentSearchDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = w2_2.c;
            // Three columns: id, query and updatedAt, in fields e, f and g.
            w2_2.a_2 columnInfo = new w2_2.a_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FAQRecentSearchDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("query", "query", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(FAQQuestionDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = u2_2.c;
            // Eleven columns, e to o. Example: answer is the eighth registered, so it lands in l,
            // and top10QuestionIndex is last, in o.
            u2_2.a_2 columnInfo = new u2_2.a_2(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FAQQuestionDTO");
            columnInfo.e = columnInfo.addColumnDetails("sectionName", "sectionName", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("sectionId", "sectionId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("sectionIndex", "sectionIndex", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("subSectionName", "subSectionName", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("subSectionId", "subSectionId", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("subSectionIndex", "subSectionIndex", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("question", "question", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("answer", "answer", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("top10", "top10", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("questionIndex", "questionIndex", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("top10QuestionIndex", "top10QuestionIndex", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DirectDebitDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = s2_2.c;
            // Five columns. bankDetails in f and amountOption in g share their names with the two
            // keyless classes registered next.
            s2_2.a_2 columnInfo = new s2_2.a_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DirectDebitDTO");
            columnInfo.e = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("bankDetails", "bankDetails", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("amountOption", "amountOption", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("createTime", "createTime", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DirectDebitBankDetailsDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = q2_2.c;
            // Three columns for the bank details class, none of them a primary key, which is
            // consistent with hasPrimaryKeyImpl leaving it out.
            q2_2.a_2 columnInfo = new q2_2.a_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DirectDebitBankDetailsDTO");
            columnInfo.e = columnInfo.addColumnDetails("accountHolder", "accountHolder", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("accountNumber", "accountNumber", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("sortCode", "sortCode", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DirectDebitAmountOptionDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = o2_2.c;
            // Two columns and no primary key, matching copyOrUpdate's call without an update
            // argument.
            o2_2.a_2 columnInfo = new o2_2.a_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DirectDebitAmountOptionDTO");
            columnInfo.e = columnInfo.addColumnDetails("amountOption", "amountOption", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("fixedAmount", "fixedAmount", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CustomerSettingsDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = m2_2.c;
            // Two columns: customerId in e and jsonValues in f.
            m2_2.a_2 columnInfo = new m2_2.a_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerSettingsDTO");
            columnInfo.e = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("jsonValues", "jsonValues", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CustomerDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = k2_2.c;
            // Fourteen columns, e to r, with id first in e and verificationStatusDescription last
            // in r.
            k2_2.a_2 columnInfo = new k2_2.a_2(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("birthDate", "birthDate", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("employmentStatus", "employmentStatus", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("gender", "gender", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("middleName", "middleName", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("firstName", "firstName", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("lastName", "lastName", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("statusUpdated", "statusUpdated", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("verificationStatusDescription", "verificationStatusDescription", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CustomerAvatarDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = i2_2.c;
            // Four columns: id, customerId, image and effective, in e to h.
            i2_2.a_2 columnInfo = new i2_2.a_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerAvatarDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("image", "image", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("effective", "effective", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CustomerAddressDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = g2_2.c;
            // Seventeen columns, e to u. Example: addressPostCode is the ninth registered, so it
            // lands in m.
            g2_2.a_2 columnInfo = new g2_2.a_2(17, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerAddressDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("addressAbodeName", "addressAbodeName", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("addressBuildingName", "addressBuildingName", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("buildingNumber", "buildingNumber", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("addressLine1", "addressLine1", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("addressLine2", "addressLine2", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("addressLine3", "addressLine3", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("addressPostCode", "addressPostCode", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("addressStreetName", "addressStreetName", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("addressStreetPrefix", "addressStreetPrefix", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("addressStreetSuffix", "addressStreetSuffix", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("addressTown", "addressTown", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("county", "county", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("source", "source", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CustomerAccountDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = e2_2.c;
            // Twenty columns run from e to x. Example: the three UI columns registered after
            // status land in s, t and u.
            e2_2.a_2 columnInfo = new e2_2.a_2(20, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerAccountDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("agreementId", "agreementId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("balance", "balance", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("creditLimit", "creditLimit", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("currency", "currency", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("dateClosed", "dateClosed", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("dateCreated", "dateCreated", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("extId", "extId", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("extRef", "extRef", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("holds", "holds", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("otb", "otb", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("productId", "productId", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("currentBalanceUI", "currentBalanceUI", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("availableToSpendUI", "availableToSpendUI", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("creditLimitUI", "creditLimitUI", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("agreementType", "agreementType", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("awardBalance", "awardBalance", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("statuses", "statuses", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CriterionDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = c2_2.c;
            // Two columns, value and type, and no primary key, which is why criterion copies and
            // inserts never search an existing row by key.
            c2_2.a_2 columnInfo = new c2_2.a_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CriterionDTO");
            columnInfo.e = columnInfo.addColumnDetails("value", "value", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CreditCardDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = a2_2.c;
            // Nineteen columns, e to w. id is registered seventh, so it sits in k; the letters
            // follow registration order, not which column is the key.
            a2_2.a_2 columnInfo = new a2_2.a_2(19, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CreditCardDTO");
            columnInfo.e = columnInfo.addColumnDetails("accountId", "accountId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("cardCreated", "cardCreated", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("embossedName", "embossedName", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("expiryDate", "expiryDate", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("fraudStatus", "fraudStatus", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("issuerStatus", "issuerStatus", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("lastChangeTs", "lastChangeTs", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("lifecycleStatus", "lifecycleStatus", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("panMasked", "panMasked", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("panSeqNumber", "panSeqNumber", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("userStatus", "userStatus", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("primarySupplementaryFlag", "primarySupplementaryFlag", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("migratedFlag", "migratedFlag", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("cardSchema", "cardSchema", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("issuerStatusUpdateTs", "issuerStatusUpdateTs", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("activationTs", "activationTs", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("confirmedAsSupplementaryCustomer", "confirmedAsSupplementaryCustomer", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AuthorizationTokenDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = y1_2.c;
            // Five columns for the token class, which is outside hasPrimaryKeyImpl and so never
            // searched by key in this mediator.
            y1_2.a_2 columnInfo = new y1_2.a_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AuthorizationTokenDTO");
            columnInfo.e = columnInfo.addColumnDetails("accessToken", "accessToken", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("refreshToken", "refreshToken", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("expiresIn", "expiresIn", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("refreshExpiresIn", "refreshExpiresIn", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AuthorizationDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = w1_2.c;
            // Four columns, with id registered last and so stored in h rather than e.
            w1_2.a_2 columnInfo = new w1_2.a_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AuthorizationDTO");
            columnInfo.e = columnInfo.addColumnDetails("token", "token", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("phoneVerificationCompleted", "phoneVerificationCompleted", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AsdaProfileDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = u1_2.c;
            // Eleven columns, e to o, with profileId first in e.
            u1_2.a_2 columnInfo = new u1_2.a_2(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AsdaProfileDTO");
            columnInfo.e = columnInfo.addColumnDetails("profileId", "profileId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("firstName", "firstName", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("lastName", "lastName", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("maskedEmail", "maskedEmail", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("hasConfirmEmail", "hasConfirmEmail", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("username", "username", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("isEmailConfirmed", "isEmailConfirmed", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AdditionalCardholderDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = s1_2.c;
            // Ten columns, e to n, with id first in e and lastChangeTs last in n.
            s1_2.a_2 columnInfo = new s1_2.a_2(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdditionalCardholderDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("firstName", "firstName", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("middleName", "middleName", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("lastName", "lastName", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("statusUpdated", "statusUpdated", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("lastChangeTs", "lastChangeTs", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AccountTransactionDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = q1_2.c;
            // Thirty-four columns. After the lowercase letters e to z (22 fields), the remaining
            // 12 use uppercase A to L, so cardId is A and evaluationOption is L.
            q1_2.a_2 columnInfo = new q1_2.a_2(34, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountTransactionDTO");
            // uniqueId is registered before id, so uniqueId takes e and id takes f.
            columnInfo.e = columnInfo.addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("accountId", "accountId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("merchantName", "merchantName", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("merchantImageUrl", "merchantImageUrl", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("location", "location", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("city", "city", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("referenceTrxId", "referenceTrxId", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("entityType", "entityType", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("source", "source", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("transactionType", "transactionType", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("debitCreditFlag", "debitCreditFlag", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("originalCurrency", "originalCurrency", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("originalAmount", "originalAmount", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("issuerCurrency", "issuerCurrency", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("issuerAmount", "issuerAmount", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("accountCurrency", "accountCurrency", objectSchemaInfo);
            columnInfo.y = columnInfo.addColumnDetails("accountAmount", "accountAmount", objectSchemaInfo);
            columnInfo.z = columnInfo.addColumnDetails("maskedCardNumber", "maskedCardNumber", objectSchemaInfo);
            columnInfo.A = columnInfo.addColumnDetails("cardId", "cardId", objectSchemaInfo);
            columnInfo.B = columnInfo.addColumnDetails("authorizationRef", "authorizationRef", objectSchemaInfo);
            columnInfo.C = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
            columnInfo.D = columnInfo.addColumnDetails("cardholderName", "cardholderName", objectSchemaInfo);
            columnInfo.E = columnInfo.addColumnDetails("transactionFee", "transactionFee", objectSchemaInfo);
            columnInfo.F = columnInfo.addColumnDetails("fxRateJajaAccountToOrginalCcy", "fxRateJajaAccountToOrginalCcy", objectSchemaInfo);
            columnInfo.G = columnInfo.addColumnDetails("originatorDateTime", "originatorDateTime", objectSchemaInfo);
            columnInfo.H = columnInfo.addColumnDetails("postingDate", "postingDate", objectSchemaInfo);
            columnInfo.I = columnInfo.addColumnDetails("primarySupplementaryFlag", "primarySupplementaryFlag", objectSchemaInfo);
            columnInfo.J = columnInfo.addColumnDetails("useDefaultIcon", "useDefaultIcon", objectSchemaInfo);
            columnInfo.K = columnInfo.addColumnDetails("awardEarned", "awardEarned", objectSchemaInfo);
            columnInfo.L = columnInfo.addColumnDetails("evaluationOption", "evaluationOption", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AccountTimelinePaginationDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = o1_2.c;
            // Four columns: accountId, financialTrxId, loggedActivityId and
            // initialLoadingCompleted, in e to h.
            o1_2.a_2 columnInfo = new o1_2.a_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountTimelinePaginationDTO");
            columnInfo.e = columnInfo.addColumnDetails("accountId", "accountId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("financialTrxId", "financialTrxId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("loggedActivityId", "loggedActivityId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("initialLoadingCompleted", "initialLoadingCompleted", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(AccountActivityDTO.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = m1_2.c;
            // Eleven columns, e to o, ending with amount in o.
            m1_2.a_2 columnInfo = new m1_2.a_2(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountActivityDTO");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("accountId", "accountId", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("customerId", "customerId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("loggedActivityId", "loggedActivityId", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("header", "header", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("body", "body", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("creationDateTime", "creationDateTime", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("iconRef", "iconRef", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("triggerSource", "triggerSource", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("triggerReferenceId", "triggerReferenceId", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
            return columnInfo;
        }
        // A class outside the 32 model classes gets the missing-proxy exception instead of a
        // holder.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * Maps a stored class name back to its model class by exact, case-sensitive match against the
     * names getSimpleClassNameImpl returns. Example: "StatementDTO" gives StatementDTO.class,
     * while "statementdto" matches nothing and throws.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // An empty name is treated like null and also raises NullPointerException, before any
        // comparison is made.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (className.equals("AgreementParamDTO")) {
            return AgreementParamDTO.class;
        }
        if (className.equals("DallaBexDTO")) {
            return DallaBexDTO.class;
        }
        if (className.equals("AgreementDTO")) {
            return AgreementDTO.class;
        }
        if (className.equals("StoredActionMessageDTO")) {
            return StoredActionMessageDTO.class;
        }
        if (className.equals("StatementDTO")) {
            return StatementDTO.class;
        }
        if (className.equals("ServiceVersionDTO")) {
            return ServiceVersionDTO.class;
        }
        if (className.equals("RecentSearchDTO")) {
            return RecentSearchDTO.class;
        }
        if (className.equals("ProductOfferSectionsDTO")) {
            return ProductOfferSectionsDTO.class;
        }
        if (className.equals("ProductOfferDTO")) {
            return ProductOfferDTO.class;
        }
        if (className.equals("PhoneNumberDTO")) {
            return PhoneNumberDTO.class;
        }
        if (className.equals("NextRepaymentDTO")) {
            return NextRepaymentDTO.class;
        }
        if (className.equals("LicenseDTO")) {
            return LicenseDTO.class;
        }
        if (className.equals("GooglePayConfigurationDTO")) {
            return GooglePayConfigurationDTO.class;
        }
        if (className.equals("FAQRecentSearchDTO")) {
            return FAQRecentSearchDTO.class;
        }
        if (className.equals("FAQQuestionDTO")) {
            return FAQQuestionDTO.class;
        }
        if (className.equals("DirectDebitDTO")) {
            return DirectDebitDTO.class;
        }
        if (className.equals("DirectDebitBankDetailsDTO")) {
            return DirectDebitBankDetailsDTO.class;
        }
        if (className.equals("DirectDebitAmountOptionDTO")) {
            return DirectDebitAmountOptionDTO.class;
        }
        if (className.equals("CustomerSettingsDTO")) {
            return CustomerSettingsDTO.class;
        }
        if (className.equals("CustomerDTO")) {
            return CustomerDTO.class;
        }
        if (className.equals("CustomerAvatarDTO")) {
            return CustomerAvatarDTO.class;
        }
        if (className.equals("CustomerAddressDTO")) {
            return CustomerAddressDTO.class;
        }
        if (className.equals("CustomerAccountDTO")) {
            return CustomerAccountDTO.class;
        }
        if (className.equals("CriterionDTO")) {
            return CriterionDTO.class;
        }
        if (className.equals("CreditCardDTO")) {
            return CreditCardDTO.class;
        }
        if (className.equals("AuthorizationTokenDTO")) {
            return AuthorizationTokenDTO.class;
        }
        if (className.equals("AuthorizationDTO")) {
            return AuthorizationDTO.class;
        }
        if (className.equals("AsdaProfileDTO")) {
            return AsdaProfileDTO.class;
        }
        if (className.equals("AdditionalCardholderDTO")) {
            return AdditionalCardholderDTO.class;
        }
        if (className.equals("AccountTransactionDTO")) {
            return AccountTransactionDTO.class;
        }
        if (className.equals("AccountTimelinePaginationDTO")) {
            return AccountTimelinePaginationDTO.class;
        }
        if (className.equals("AccountActivityDTO")) {
            return AccountActivityDTO.class;
        }
        // Unknown names raise RealmException naming the class in its message. The class-based
        // methods raise the base class's missing-proxy exception instead.
        throw new RealmException(String.format("'%s' is not part of the schema for this Realm.", className));
    }

    /**
     * Inverse of getClazzImpl: each model class maps to its simple name, the same string used to
     * look up its object schema in createColumnInfo. Matching is by exact equality, so a subclass
     * falls through to the exception, and a null cls throws NullPointerException at the first
     * equals call.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> cls) {
        if (cls.equals(AgreementParamDTO.class)) {
            return "AgreementParamDTO";
        }
        if (cls.equals(DallaBexDTO.class)) {
            return "DallaBexDTO";
        }
        if (cls.equals(AgreementDTO.class)) {
            return "AgreementDTO";
        }
        if (cls.equals(StoredActionMessageDTO.class)) {
            return "StoredActionMessageDTO";
        }
        if (cls.equals(StatementDTO.class)) {
            return "StatementDTO";
        }
        if (cls.equals(ServiceVersionDTO.class)) {
            return "ServiceVersionDTO";
        }
        if (cls.equals(RecentSearchDTO.class)) {
            return "RecentSearchDTO";
        }
        if (cls.equals(ProductOfferSectionsDTO.class)) {
            return "ProductOfferSectionsDTO";
        }
        if (cls.equals(ProductOfferDTO.class)) {
            return "ProductOfferDTO";
        }
        if (cls.equals(PhoneNumberDTO.class)) {
            return "PhoneNumberDTO";
        }
        if (cls.equals(NextRepaymentDTO.class)) {
            return "NextRepaymentDTO";
        }
        if (cls.equals(LicenseDTO.class)) {
            return "LicenseDTO";
        }
        if (cls.equals(GooglePayConfigurationDTO.class)) {
            return "GooglePayConfigurationDTO";
        }
        if (cls.equals(FAQRecentSearchDTO.class)) {
            return "FAQRecentSearchDTO";
        }
        if (cls.equals(FAQQuestionDTO.class)) {
            return "FAQQuestionDTO";
        }
        if (cls.equals(DirectDebitDTO.class)) {
            return "DirectDebitDTO";
        }
        if (cls.equals(DirectDebitBankDetailsDTO.class)) {
            return "DirectDebitBankDetailsDTO";
        }
        if (cls.equals(DirectDebitAmountOptionDTO.class)) {
            return "DirectDebitAmountOptionDTO";
        }
        if (cls.equals(CustomerSettingsDTO.class)) {
            return "CustomerSettingsDTO";
        }
        if (cls.equals(CustomerDTO.class)) {
            return "CustomerDTO";
        }
        if (cls.equals(CustomerAvatarDTO.class)) {
            return "CustomerAvatarDTO";
        }
        if (cls.equals(CustomerAddressDTO.class)) {
            return "CustomerAddressDTO";
        }
        if (cls.equals(CustomerAccountDTO.class)) {
            return "CustomerAccountDTO";
        }
        if (cls.equals(CriterionDTO.class)) {
            return "CriterionDTO";
        }
        if (cls.equals(CreditCardDTO.class)) {
            return "CreditCardDTO";
        }
        if (cls.equals(AuthorizationTokenDTO.class)) {
            return "AuthorizationTokenDTO";
        }
        if (cls.equals(AuthorizationDTO.class)) {
            return "AuthorizationDTO";
        }
        if (cls.equals(AsdaProfileDTO.class)) {
            return "AsdaProfileDTO";
        }
        if (cls.equals(AdditionalCardholderDTO.class)) {
            return "AdditionalCardholderDTO";
        }
        if (cls.equals(AccountTransactionDTO.class)) {
            return "AccountTransactionDTO";
        }
        if (cls.equals(AccountTimelinePaginationDTO.class)) {
            return "AccountTimelinePaginationDTO";
        }
        if (cls.equals(AccountActivityDTO.class)) {
            return "AccountActivityDTO";
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    /**
     * True for 27 of the 32 model classes. The five left out are PhoneNumberDTO,
     * DirectDebitBankDetailsDTO, DirectDebitAmountOptionDTO, CriterionDTO and
     * AuthorizationTokenDTO, whose copyOrUpdate helpers take no update argument. Unlike the other
     * methods, isAssignableFrom also accepts subclasses of these models.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> cls) {
        return AgreementParamDTO.class.isAssignableFrom(cls) || DallaBexDTO.class.isAssignableFrom(cls) || AgreementDTO.class.isAssignableFrom(cls) || StoredActionMessageDTO.class.isAssignableFrom(cls) || StatementDTO.class.isAssignableFrom(cls) || ServiceVersionDTO.class.isAssignableFrom(cls) || RecentSearchDTO.class.isAssignableFrom(cls) || ProductOfferSectionsDTO.class.isAssignableFrom(cls) || ProductOfferDTO.class.isAssignableFrom(cls) || NextRepaymentDTO.class.isAssignableFrom(cls) || LicenseDTO.class.isAssignableFrom(cls) || GooglePayConfigurationDTO.class.isAssignableFrom(cls) || FAQRecentSearchDTO.class.isAssignableFrom(cls) || FAQQuestionDTO.class.isAssignableFrom(cls) || DirectDebitDTO.class.isAssignableFrom(cls) || CustomerSettingsDTO.class.isAssignableFrom(cls) || CustomerDTO.class.isAssignableFrom(cls) || CustomerAvatarDTO.class.isAssignableFrom(cls) || CustomerAddressDTO.class.isAssignableFrom(cls) || CustomerAccountDTO.class.isAssignableFrom(cls) || CreditCardDTO.class.isAssignableFrom(cls) || AuthorizationDTO.class.isAssignableFrom(cls) || AsdaProfileDTO.class.isAssignableFrom(cls) || AdditionalCardholderDTO.class.isAssignableFrom(cls) || AccountTransactionDTO.class.isAssignableFrom(cls) || AccountTimelinePaginationDTO.class.isAssignableFrom(cls) || AccountActivityDTO.class.isAssignableFrom(cls);
    }

    /**
     * Writes one object, inserting it or overwriting the row with its primary key, and returns
     * that row's object key. cache maps source objects to keys already written in this operation
     * and is passed to the helper, so objects reached again through lists are written once.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // A managed object is resolved to its model through its superclass, as in copyOrUpdate; a
        // null object throws NullPointerException here.
        Class cls = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        if (cls.equals(AgreementParamDTO.class)) {
            // Each branch returns the key the helper reports for the written row; the bulk
            // overload relies on these keys to fill list columns.
            return w3_2.d(realm, (AgreementParamDTO) object, cache);
        }
        if (cls.equals(DallaBexDTO.class)) {
            return u3_2.d(realm, (DallaBexDTO) object, cache);
        }
        if (cls.equals(AgreementDTO.class)) {
            return s3_2.c(realm, (AgreementDTO) object, cache);
        }
        if (cls.equals(StoredActionMessageDTO.class)) {
            return q3_2.c(realm, (StoredActionMessageDTO) object, cache);
        }
        if (cls.equals(StatementDTO.class)) {
            return o3_2.c(realm, (StatementDTO) object, cache);
        }
        if (cls.equals(ServiceVersionDTO.class)) {
            return m3_2.c(realm, (ServiceVersionDTO) object, cache);
        }
        if (cls.equals(RecentSearchDTO.class)) {
            return k3_2.c(realm, (RecentSearchDTO) object, cache);
        }
        if (cls.equals(ProductOfferSectionsDTO.class)) {
            return i3_2.d(realm, (ProductOfferSectionsDTO) object, cache);
        }
        if (cls.equals(ProductOfferDTO.class)) {
            return g3_2.d(realm, (ProductOfferDTO) object, cache);
        }
        if (cls.equals(PhoneNumberDTO.class)) {
            return e3_2.d(realm, (PhoneNumberDTO) object, cache);
        }
        if (cls.equals(NextRepaymentDTO.class)) {
            return c3_2.c(realm, (NextRepaymentDTO) object, cache);
        }
        if (cls.equals(LicenseDTO.class)) {
            return a3_2.d(realm, (LicenseDTO) object, cache);
        }
        if (cls.equals(GooglePayConfigurationDTO.class)) {
            return y2_2.d(realm, (GooglePayConfigurationDTO) object, cache);
        }
        if (cls.equals(FAQRecentSearchDTO.class)) {
            return w2_2.d(realm, (FAQRecentSearchDTO) object, cache);
        }
        if (cls.equals(FAQQuestionDTO.class)) {
            return u2_2.d(realm, (FAQQuestionDTO) object, cache);
        }
        if (cls.equals(DirectDebitDTO.class)) {
            return s2_2.d(realm, (DirectDebitDTO) object, cache);
        }
        if (cls.equals(DirectDebitBankDetailsDTO.class)) {
            return q2_2.d(realm, (DirectDebitBankDetailsDTO) object, cache);
        }
        if (cls.equals(DirectDebitAmountOptionDTO.class)) {
            return o2_2.d(realm, (DirectDebitAmountOptionDTO) object, cache);
        }
        if (cls.equals(CustomerSettingsDTO.class)) {
            return m2_2.d(realm, (CustomerSettingsDTO) object, cache);
        }
        if (cls.equals(CustomerDTO.class)) {
            return k2_2.d(realm, (CustomerDTO) object, cache);
        }
        if (cls.equals(CustomerAvatarDTO.class)) {
            return i2_2.d(realm, (CustomerAvatarDTO) object, cache);
        }
        if (cls.equals(CustomerAddressDTO.class)) {
            return g2_2.d(realm, (CustomerAddressDTO) object, cache);
        }
        if (cls.equals(CustomerAccountDTO.class)) {
            return e2_2.d(realm, (CustomerAccountDTO) object, cache);
        }
        if (cls.equals(CriterionDTO.class)) {
            return c2_2.d(realm, (CriterionDTO) object, cache);
        }
        if (cls.equals(CreditCardDTO.class)) {
            return a2_2.d(realm, (CreditCardDTO) object, cache);
        }
        if (cls.equals(AuthorizationTokenDTO.class)) {
            return y1_2.d(realm, (AuthorizationTokenDTO) object, cache);
        }
        if (cls.equals(AuthorizationDTO.class)) {
            return w1_2.d(realm, (AuthorizationDTO) object, cache);
        }
        if (cls.equals(AsdaProfileDTO.class)) {
            return u1_2.d(realm, (AsdaProfileDTO) object, cache);
        }
        if (cls.equals(AdditionalCardholderDTO.class)) {
            return s1_2.d(realm, (AdditionalCardholderDTO) object, cache);
        }
        if (cls.equals(AccountTransactionDTO.class)) {
            return q1_2.d(realm, (AccountTransactionDTO) object, cache);
        }
        if (cls.equals(AccountTimelinePaginationDTO.class)) {
            return o1_2.d(realm, (AccountTimelinePaginationDTO) object, cache);
        }
        if (cls.equals(AccountActivityDTO.class)) {
            return m1_2.d(realm, (AccountActivityDTO) object, cache);
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    /**
     * Writes a list whose elements all have one model class. The first element goes through the
     * single-object helper. The rest are written either by an inline loop (for ten classes) or by
     * passing the iterator to that class's helper. One HashMap maps every source object written so
     * far to its row key and is passed into every nested call, so an object listed twice or also
     * referenced from another object's list is written once.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final void insertOrUpdate(Realm realm, ArrayList objects) {
        Iterator it = objects.iterator();
        // Sized to the list because each distinct element adds one entry; nested list elements
        // written along the way add further entries.
        HashMap hashMap = new HashMap(objects.size());
        // An empty list does nothing: no class is resolved and no table is touched.
        if (it.hasNext()) {
            RealmModel next = (RealmModel) it.next();
            // Only the first element's class is resolved. The inline loops cast every later
            // element to it, so a list mixing model classes fails with ClassCastException at the
            // first element of another class.
            Class clazz = next instanceof RealmObjectProxy ? next.getClass().getSuperclass() : next.getClass();
            if (clazz.equals(AgreementParamDTO.class)) {
                // The first element is written by the same helper the single-object overload uses,
                // and its key is in hashMap before the rest are processed.
                w3_2.d(realm, (AgreementParamDTO) next, hashMap);
            } else if (clazz.equals(DallaBexDTO.class)) {
                u3_2.d(realm, (DallaBexDTO) next, hashMap);
            } else if (clazz.equals(AgreementDTO.class)) {
                s3_2.c(realm, (AgreementDTO) next, hashMap);
            } else if (clazz.equals(StoredActionMessageDTO.class)) {
                q3_2.c(realm, (StoredActionMessageDTO) next, hashMap);
            } else if (clazz.equals(StatementDTO.class)) {
                o3_2.c(realm, (StatementDTO) next, hashMap);
            } else if (clazz.equals(ServiceVersionDTO.class)) {
                m3_2.c(realm, (ServiceVersionDTO) next, hashMap);
            } else if (clazz.equals(RecentSearchDTO.class)) {
                k3_2.c(realm, (RecentSearchDTO) next, hashMap);
            } else if (clazz.equals(ProductOfferSectionsDTO.class)) {
                i3_2.d(realm, (ProductOfferSectionsDTO) next, hashMap);
            } else if (clazz.equals(ProductOfferDTO.class)) {
                g3_2.d(realm, (ProductOfferDTO) next, hashMap);
            } else if (clazz.equals(PhoneNumberDTO.class)) {
                e3_2.d(realm, (PhoneNumberDTO) next, hashMap);
            } else if (clazz.equals(NextRepaymentDTO.class)) {
                c3_2.c(realm, (NextRepaymentDTO) next, hashMap);
            } else if (clazz.equals(LicenseDTO.class)) {
                a3_2.d(realm, (LicenseDTO) next, hashMap);
            } else if (clazz.equals(GooglePayConfigurationDTO.class)) {
                y2_2.d(realm, (GooglePayConfigurationDTO) next, hashMap);
            } else if (clazz.equals(FAQRecentSearchDTO.class)) {
                w2_2.d(realm, (FAQRecentSearchDTO) next, hashMap);
            } else if (clazz.equals(FAQQuestionDTO.class)) {
                u2_2.d(realm, (FAQQuestionDTO) next, hashMap);
            } else if (clazz.equals(DirectDebitDTO.class)) {
                s2_2.d(realm, (DirectDebitDTO) next, hashMap);
            } else if (clazz.equals(DirectDebitBankDetailsDTO.class)) {
                q2_2.d(realm, (DirectDebitBankDetailsDTO) next, hashMap);
            } else if (clazz.equals(DirectDebitAmountOptionDTO.class)) {
                o2_2.d(realm, (DirectDebitAmountOptionDTO) next, hashMap);
            } else if (clazz.equals(CustomerSettingsDTO.class)) {
                m2_2.d(realm, (CustomerSettingsDTO) next, hashMap);
            } else if (clazz.equals(CustomerDTO.class)) {
                k2_2.d(realm, (CustomerDTO) next, hashMap);
            } else if (clazz.equals(CustomerAvatarDTO.class)) {
                i2_2.d(realm, (CustomerAvatarDTO) next, hashMap);
            } else if (clazz.equals(CustomerAddressDTO.class)) {
                g2_2.d(realm, (CustomerAddressDTO) next, hashMap);
            } else if (clazz.equals(CustomerAccountDTO.class)) {
                e2_2.d(realm, (CustomerAccountDTO) next, hashMap);
            } else if (clazz.equals(CriterionDTO.class)) {
                c2_2.d(realm, (CriterionDTO) next, hashMap);
            } else if (clazz.equals(CreditCardDTO.class)) {
                a2_2.d(realm, (CreditCardDTO) next, hashMap);
            } else if (clazz.equals(AuthorizationTokenDTO.class)) {
                y1_2.d(realm, (AuthorizationTokenDTO) next, hashMap);
            } else if (clazz.equals(AuthorizationDTO.class)) {
                w1_2.d(realm, (AuthorizationDTO) next, hashMap);
            } else if (clazz.equals(AsdaProfileDTO.class)) {
                u1_2.d(realm, (AsdaProfileDTO) next, hashMap);
            } else if (clazz.equals(AdditionalCardholderDTO.class)) {
                s1_2.d(realm, (AdditionalCardholderDTO) next, hashMap);
            } else if (clazz.equals(AccountTransactionDTO.class)) {
                q1_2.d(realm, (AccountTransactionDTO) next, hashMap);
            } else if (clazz.equals(AccountTimelinePaginationDTO.class)) {
                o1_2.d(realm, (AccountTimelinePaginationDTO) next, hashMap);
            } else if (clazz.equals(AccountActivityDTO.class)) {
                m1_2.d(realm, (AccountActivityDTO) next, hashMap);
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // Only a list with at least two elements reaches the per-class handling. The table,
            // its native pointer and the column keys are then fetched once for the whole remaining
            // run instead of once per element.
            if (it.hasNext()) {
                if (clazz.equals(AgreementParamDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = w3_2.c;
                    Table table = realm.getSchema().getTable(AgreementParamDTO.class);
                    long nativePtr = table.getNativePtr();
                    w3_2.a_2 columnInfo = (w3_2.a_2) realm.getSchema().getColumnInfo(AgreementParamDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        AgreementParamDTO param = (AgreementParamDTO) it.next();
                        // Skips an object already written in this call, such as a repeat of an
                        // earlier element or one already reached through another object's list.
                        if (hashMap.containsKey(param)) {
                            continue;
                        }
                        // A live managed object from this same realm file is not rewritten. Its
                        // existing row key is recorded so later lists can point at it, while
                        // frozen objects are written like unmanaged data.
                        if (param instanceof RealmObjectProxy && !RealmObject.isFrozen(param)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) param;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(param, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        long objectKey;
                        if (Long.valueOf(param.realmGet$id()) != null) {
                            objectKey = Table.nativeFindFirstInt(nativePtr, pkColumnKey, param.realmGet$id());
                        } else {
                            objectKey = -1L;
                        }
                        // A missing id creates a row with that key, and an existing one is reused.
                        // Every column below is then overwritten in both cases, so this loop both
                        // inserts and updates.
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, param.realmGet$id());
                        }
                        // The key is recorded as soon as the row exists and before its columns are
                        // written, so later elements equal to this object are skipped at the top
                        // of the loop.
                        hashMap.put(param, objectKey);
                        String category = param.realmGet$category();
                        // Null strings are written as explicit nulls, so a null in the source
                        // clears a value stored by an earlier write instead of keeping it.
                        if (category != null) {
                            Table.nativeSetString(nativePtr, columnInfo.f, objectKey, category, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, objectKey, false);
                        }
                        String paramName = param.realmGet$paramName();
                        if (paramName != null) {
                            Table.nativeSetString(nativePtr, columnInfo.g, objectKey, paramName, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.g, objectKey, false);
                        }
                        String paramValue = param.realmGet$paramValue();
                        if (paramValue != null) {
                            Table.nativeSetString(nativePtr, columnInfo.h, objectKey, paramValue, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.h, objectKey, false);
                        }
                        String displayCategory = param.realmGet$displayCategory();
                        if (displayCategory != null) {
                            Table.nativeSetString(nativePtr, columnInfo.i, objectKey, displayCategory, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.i, objectKey, false);
                        }
                    }
                } else if (clazz.equals(DallaBexDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = u3_2.c;
                    Table table = realm.getSchema().getTable(DallaBexDTO.class);
                    long nativePtr = table.getNativePtr();
                    u3_2.a_2 columnInfo = (u3_2.a_2) realm.getSchema().getColumnInfo(DallaBexDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        DallaBexDTO document = (DallaBexDTO) it.next();
                        // Document objects already written, for example through an agreement
                        // processed earlier in the same call, are skipped here.
                        if (hashMap.containsKey(document)) {
                            continue;
                        }
                        if (document instanceof RealmObjectProxy && !RealmObject.isFrozen(document)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) document;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(document, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        long objectKey;
                        if (Long.valueOf(document.realmGet$id()) != null) {
                            objectKey = Table.nativeFindFirstInt(nativePtr, pkColumnKey, document.realmGet$id());
                        } else {
                            objectKey = -1L;
                        }
                        if (objectKey == -1L) {
                            // A new document row is created with the long id as its key; the
                            // search above returning -1 is the only case that creates one.
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, document.realmGet$id());
                        }
                        hashMap.put(document, objectKey);
                        // Dates are stored as timestamps taken from getTime(), in milliseconds
                        // since the epoch. Example: a Date holding 1000 ms is written as 1000, and
                        // a null Date clears the column.
                        Date date = document.realmGet$date();
                        if (date != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.f, objectKey, date.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, objectKey, false);
                        }
                        String url = document.realmGet$url();
                        if (url != null) {
                            Table.nativeSetString(nativePtr, columnInfo.g, objectKey, url, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.g, objectKey, false);
                        }
                        String type = document.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(nativePtr, columnInfo.h, objectKey, type, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.h, objectKey, false);
                        }
                        String uuid = document.realmGet$uuid();
                        if (uuid != null) {
                            Table.nativeSetString(nativePtr, columnInfo.i, objectKey, uuid, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.i, objectKey, false);
                        }
                        String contentType = document.realmGet$contentType();
                        if (contentType != null) {
                            Table.nativeSetString(nativePtr, columnInfo.j, objectKey, contentType, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.j, objectKey, false);
                        }
                        // displaySequence is handled as a string with the same null rule as the
                        // other text columns.
                        String displaySequence = document.realmGet$displaySequence();
                        if (displaySequence != null) {
                            Table.nativeSetString(nativePtr, columnInfo.k, objectKey, displaySequence, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.k, objectKey, false);
                        }
                    }
                } else if (clazz.equals(AgreementDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = s3_2.e;
                    // AgreementDTO rows hold two lists that reference DallaBexDTO and
                    // AgreementParamDTO rows. An element not yet in hashMap is handed to its
                    // class's call first.
                    Table table = realm.getSchema().getTable(AgreementDTO.class);
                    long nativePtr = table.getNativePtr();
                    s3_2.a_2 columnInfo = (s3_2.a_2) realm.getSchema().getColumnInfo(AgreementDTO.class);
                    long pkColumnKey = columnInfo.e;
                    // Each agreement is keyed by its long id. Its two list columns are rewritten
                    // before the scalar columns, and any referenced document or param not yet in
                    // hashMap is written through its own helper first.
                    while (it.hasNext()) {
                        AgreementDTO agreement = (AgreementDTO) it.next();
                        if (hashMap.containsKey(agreement)) {
                            continue;
                        }
                        if (agreement instanceof RealmObjectProxy && !RealmObject.isFrozen(agreement)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) agreement;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(agreement, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        long objectKey;
                        // The id search uses the key column e and the native table pointer fetched
                        // once above; -1 means the agreement must be created.
                        if (Long.valueOf(agreement.realmGet$id()) != null) {
                            objectKey = Table.nativeFindFirstInt(nativePtr, pkColumnKey, agreement.realmGet$id());
                        } else {
                            objectKey = -1L;
                        }
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, agreement.realmGet$id());
                        }
                        hashMap.put(agreement, objectKey);
                        // This list is the stored documents list of the row. When the incoming
                        // list has the same length as the stored one, slots are overwritten in
                        // place with setRow; otherwise the list is emptied and rebuilt with
                        // addRow. Example: stored 3 and incoming 3 gives three setRow calls;
                        // incoming 2 gives removeAll, then two addRow calls.
                        OsList osList = new OsList(table.getUncheckedRow(objectKey), columnInfo.f);
                        RealmList<DallaBexDTO> realmGet$agreementDocs = agreement.realmGet$agreementDocs();
                        // For a row just created the stored list is empty. An incoming empty list
                        // then takes the in-place branch with zero iterations, and a non-empty one
                        // takes the rebuild branch.
                        if (realmGet$agreementDocs != null && realmGet$agreementDocs.size() == osList.size()) {
                            int size = realmGet$agreementDocs.size();
                            for (int i = 0; i < size; i++) {
                                DallaBexDTO dallaBexDTO = realmGet$agreementDocs.get(i);
                                // A document already written in this call reuses its key. Any
                                // other document is written now by the DallaBexDTO helper, and the
                                // key it returns is placed in the slot.
                                Long docKey = (Long) hashMap.get(dallaBexDTO);
                                if (docKey == null) {
                                    docKey = u3_2.d(realm, dallaBexDTO, hashMap);
                                }
                                osList.setRow(i, docKey);
                            }
                        } else {
                            // A null incoming list also lands here: the stored list is emptied and
                            // nothing is added back.
                            osList.removeAll();
                            if (realmGet$agreementDocs != null) {
                                for (DallaBexDTO dallaBexDTO : realmGet$agreementDocs) {
                                    Long docKey = (Long) hashMap.get(dallaBexDTO);
                                    if (docKey == null) {
                                        docKey = u3_2.d(realm, dallaBexDTO, hashMap);
                                    }
                                    osList.addRow(docKey);
                                }
                            }
                        }
                        // The params list follows the same in-place-or-rebuild rule, with keys for
                        // new params coming from the AgreementParamDTO helper.
                        OsList osList2 = new OsList(table.getUncheckedRow(objectKey), columnInfo.g);
                        RealmList<AgreementParamDTO> realmGet$agreementParams = agreement.realmGet$agreementParams();
                        if (realmGet$agreementParams != null && realmGet$agreementParams.size() == osList2.size()) {
                            int size = realmGet$agreementParams.size();
                            for (int i = 0; i < size; i++) {
                                AgreementParamDTO agreementParamDTO = realmGet$agreementParams.get(i);
                                Long paramKey = (Long) hashMap.get(agreementParamDTO);
                                if (paramKey == null) {
                                    paramKey = w3_2.d(realm, agreementParamDTO, hashMap);
                                }
                                osList2.setRow(i, paramKey);
                            }
                        } else {
                            // If the lengths differ or the incoming params list is null, the
                            // stored list is cleared; afterwards it holds only the incoming
                            // params, in order.
                            osList2.removeAll();
                            if (realmGet$agreementParams != null) {
                                for (AgreementParamDTO agreementParamDTO : realmGet$agreementParams) {
                                    Long paramKey = (Long) hashMap.get(agreementParamDTO);
                                    if (paramKey == null) {
                                        paramKey = w3_2.d(realm, agreementParamDTO, hashMap);
                                    }
                                    osList2.addRow(paramKey);
                                }
                            }
                        }
                        // billingDay, customerId and productId come from primitive getters and are
                        // written with no null branch. Only the object-typed fields can be cleared
                        // to null.
                        Table.nativeSetLong(nativePtr, columnInfo.h, objectKey, agreement.realmGet$billingDay(), false);
                        Table.nativeSetLong(nativePtr, columnInfo.i, objectKey, agreement.realmGet$customerId(), false);
                        Date realmGet$dateClosed = agreement.realmGet$dateClosed();
                        if (realmGet$dateClosed != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.j, objectKey, realmGet$dateClosed.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.j, objectKey, false);
                        }
                        Date realmGet$dateOpened = agreement.realmGet$dateOpened();
                        if (realmGet$dateOpened != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.k, objectKey, realmGet$dateOpened.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.k, objectKey, false);
                        }
                        String realmGet$extId = agreement.realmGet$extId();
                        if (realmGet$extId != null) {
                            Table.nativeSetString(nativePtr, columnInfo.l, objectKey, realmGet$extId, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.l, objectKey, false);
                        }
                        Table.nativeSetLong(nativePtr, columnInfo.m, objectKey, agreement.realmGet$productId(), false);
                        String realmGet$status = agreement.realmGet$status();
                        if (realmGet$status != null) {
                            Table.nativeSetString(nativePtr, columnInfo.n, objectKey, realmGet$status, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.n, objectKey, false);
                        }
                        String realmGet$type = agreement.realmGet$type();
                        if (realmGet$type != null) {
                            Table.nativeSetString(nativePtr, columnInfo.o, objectKey, realmGet$type, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.o, objectKey, false);
                        }
                    }
                } else if (clazz.equals(StoredActionMessageDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = q3_2.c;
                    Table table = realm.getSchema().getTable(StoredActionMessageDTO.class);
                    long nativePtr = table.getNativePtr();
                    q3_2.a_2 columnInfo = (q3_2.a_2) realm.getSchema().getColumnInfo(StoredActionMessageDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        // Each message is keyed by its actionType string; the loop keeps the same
                        // skip, find-or-create and overwrite steps as the loops above.
                        StoredActionMessageDTO message = (StoredActionMessageDTO) it.next();
                        if (hashMap.containsKey(message)) {
                            continue;
                        }
                        if (message instanceof RealmObjectProxy && !RealmObject.isFrozen(message)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) message;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(message, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String realmGet$actionType = message.realmGet$actionType();
                        // A null actionType skips the search and goes straight to row creation
                        // with a null key.
                        long objectKey = realmGet$actionType != null ? Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$actionType) : -1L;
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$actionType);
                        }
                        hashMap.put(message, objectKey);
                        Date realmGet$createdAt = message.realmGet$createdAt();
                        if (realmGet$createdAt != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.f, objectKey, realmGet$createdAt.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, objectKey, false);
                        }
                        String realmGet$json = message.realmGet$json();
                        if (realmGet$json != null) {
                            Table.nativeSetString(nativePtr, columnInfo.g, objectKey, realmGet$json, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.g, objectKey, false);
                        }
                    }
                } else if (clazz.equals(StatementDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = o3_2.c;
                    Table table = realm.getSchema().getTable(StatementDTO.class);
                    long nativePtr = table.getNativePtr();
                    o3_2.a_2 columnInfo = (o3_2.a_2) realm.getSchema().getColumnInfo(StatementDTO.class);
                    // Here the key column is f (statementId), and agreementId in e is written as
                    // an ordinary long below.
                    long pkColumnKey = columnInfo.f;
                    while (it.hasNext()) {
                        StatementDTO statement = (StatementDTO) it.next();
                        if (hashMap.containsKey(statement)) {
                            continue;
                        }
                        if (statement instanceof RealmObjectProxy && !RealmObject.isFrozen(statement)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) statement;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(statement, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String realmGet$statementId = statement.realmGet$statementId();
                        // A null statementId skips the search, as with the other string keys, and
                        // the row is created with a null key.
                        long objectKey = realmGet$statementId != null ? Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$statementId) : -1L;
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$statementId);
                        }
                        hashMap.put(statement, objectKey);
                        // The three id columns other than the key are primitive longs and are
                        // always written, so their stored values always match the source.
                        Table.nativeSetLong(nativePtr, columnInfo.e, objectKey, statement.realmGet$agreementId(), false);
                        Table.nativeSetLong(nativePtr, columnInfo.g, objectKey, statement.realmGet$customerId(), false);
                        Table.nativeSetLong(nativePtr, columnInfo.h, objectKey, statement.realmGet$accountId(), false);
                        String realmGet$tpp = statement.realmGet$tpp();
                        if (realmGet$tpp != null) {
                            Table.nativeSetString(nativePtr, columnInfo.i, objectKey, realmGet$tpp, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.i, objectKey, false);
                        }
                        Date realmGet$productionDate = statement.realmGet$productionDate();
                        if (realmGet$productionDate != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.j, objectKey, realmGet$productionDate.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.j, objectKey, false);
                        }
                        Date realmGet$registeringDatetime = statement.realmGet$registeringDatetime();
                        if (realmGet$registeringDatetime != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.k, objectKey, realmGet$registeringDatetime.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.k, objectKey, false);
                        }
                        Date realmGet$statementPeriodStartDate = statement.realmGet$statementPeriodStartDate();
                        if (realmGet$statementPeriodStartDate != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.l, objectKey, realmGet$statementPeriodStartDate.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.l, objectKey, false);
                        }
                        Date realmGet$statementPeriodEndDate = statement.realmGet$statementPeriodEndDate();
                        if (realmGet$statementPeriodEndDate != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.m, objectKey, realmGet$statementPeriodEndDate.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.m, objectKey, false);
                        }
                        // balance and minimumPayment are written directly as doubles with no null
                        // branch.
                        Table.nativeSetDouble(nativePtr, columnInfo.n, objectKey, statement.realmGet$balance(), false);
                        Table.nativeSetDouble(nativePtr, columnInfo.o, objectKey, statement.realmGet$minimumPayment(), false);
                        Date realmGet$dueDate = statement.realmGet$dueDate();
                        if (realmGet$dueDate != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.p, objectKey, realmGet$dueDate.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.p, objectKey, false);
                        }
                        String realmGet$status = statement.realmGet$status();
                        if (realmGet$status != null) {
                            Table.nativeSetString(nativePtr, columnInfo.q, objectKey, realmGet$status, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.q, objectKey, false);
                        }
                        String realmGet$statementType = statement.realmGet$statementType();
                        if (realmGet$statementType != null) {
                            Table.nativeSetString(nativePtr, columnInfo.r, objectKey, realmGet$statementType, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.r, objectKey, false);
                        }
                    }
                } else if (clazz.equals(ServiceVersionDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = m3_2.c;
                    Table table = realm.getSchema().getTable(ServiceVersionDTO.class);
                    long nativePtr = table.getNativePtr();
                    m3_2.a_2 columnInfo = (m3_2.a_2) realm.getSchema().getColumnInfo(ServiceVersionDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        ServiceVersionDTO version = (ServiceVersionDTO) it.next();
                        if (hashMap.containsKey(version)) {
                            continue;
                        }
                        if (version instanceof RealmObjectProxy && !RealmObject.isFrozen(version)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) version;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(version, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        // The name string is the key. The find-or-create step matches the other
                        // string-keyed loops, including the direct creation for a null name.
                        String realmGet$name = version.realmGet$name();
                        long objectKey = realmGet$name != null ? Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$name) : -1L;
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$name);
                        }
                        hashMap.put(version, objectKey);
                        // required is a Boolean object, so it gets a null branch; major and minor
                        // are primitives and are written directly.
                        Boolean realmGet$required = version.realmGet$required();
                        if (realmGet$required != null) {
                            Table.nativeSetBoolean(nativePtr, columnInfo.f, objectKey, realmGet$required.booleanValue(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, objectKey, false);
                        }
                        Table.nativeSetLong(nativePtr, columnInfo.g, objectKey, version.realmGet$major(), false);
                        Table.nativeSetLong(nativePtr, columnInfo.h, objectKey, version.realmGet$minor(), false);
                        String realmGet$status = version.realmGet$status();
                        if (realmGet$status != null) {
                            Table.nativeSetString(nativePtr, columnInfo.i, objectKey, realmGet$status, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.i, objectKey, false);
                        }
                    }
                } else if (clazz.equals(RecentSearchDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = k3_2.d;
                    Table table = realm.getSchema().getTable(RecentSearchDTO.class);
                    long nativePtr = table.getNativePtr();
                    k3_2.a_2 columnInfo = (k3_2.a_2) realm.getSchema().getColumnInfo(RecentSearchDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        RecentSearchDTO search = (RecentSearchDTO) it.next();
                        if (hashMap.containsKey(search)) {
                            continue;
                        }
                        if (search instanceof RealmObjectProxy && !RealmObject.isFrozen(search)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) search;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(search, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String realmGet$id = search.realmGet$id();
                        // A null id skips the search and creates a row with a null key, as the
                        // other string-keyed loops do.
                        long objectKey = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id) : -1L;
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
                        }
                        hashMap.put(search, objectKey);
                        // The criteria list follows the same in-place-or-rebuild rule as agreement
                        // documents: equal lengths overwrite slots, anything else clears and
                        // appends.
                        OsList osList = new OsList(table.getUncheckedRow(objectKey), columnInfo.f);
                        RealmList<CriterionDTO> realmGet$criteria = search.realmGet$criteria();
                        if (realmGet$criteria != null && realmGet$criteria.size() == osList.size()) {
                            int size = realmGet$criteria.size();
                            for (int i = 0; i < size; i++) {
                                CriterionDTO criterionDTO = realmGet$criteria.get(i);
                                // A criterion object already in hashMap reuses its key. Otherwise
                                // the CriterionDTO helper writes it and supplies the key for the
                                // slot.
                                Long criterionKey = (Long) hashMap.get(criterionDTO);
                                if (criterionKey == null) {
                                    criterionKey = c2_2.d(realm, criterionDTO, hashMap);
                                }
                                osList.setRow(i, criterionKey);
                            }
                        } else {
                            osList.removeAll();
                            if (realmGet$criteria != null) {
                                for (CriterionDTO criterionDTO : realmGet$criteria) {
                                    Long criterionKey = (Long) hashMap.get(criterionDTO);
                                    if (criterionKey == null) {
                                        criterionKey = c2_2.d(realm, criterionDTO, hashMap);
                                    }
                                    osList.addRow(criterionKey);
                                }
                            }
                        }
                        Date realmGet$updatedAt = search.realmGet$updatedAt();
                        if (realmGet$updatedAt != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.g, objectKey, realmGet$updatedAt.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.g, objectKey, false);
                        }
                    }
                } else if (clazz.equals(ProductOfferSectionsDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = i3_2.c;
                    Table table = realm.getSchema().getTable(ProductOfferSectionsDTO.class);
                    long nativePtr = table.getNativePtr();
                    i3_2.a_2 columnInfo = (i3_2.a_2) realm.getSchema().getColumnInfo(ProductOfferSectionsDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        ProductOfferSectionsDTO section = (ProductOfferSectionsDTO) it.next();
                        if (hashMap.containsKey(section)) {
                            continue;
                        }
                        if (section instanceof RealmObjectProxy && !RealmObject.isFrozen(section)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) section;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(section, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String realmGet$id = section.realmGet$id();
                        // The section's string id is the key, with the usual null and -1 handling
                        // before the row is created.
                        long objectKey = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id) : -1L;
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
                        }
                        hashMap.put(section, objectKey);
                        String realmGet$name = section.realmGet$name();
                        if (realmGet$name != null) {
                            Table.nativeSetString(nativePtr, columnInfo.f, objectKey, realmGet$name, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, objectKey, false);
                        }
                        // order is a primitive and is always written as a long.
                        Table.nativeSetLong(nativePtr, columnInfo.g, objectKey, section.realmGet$order(), false);
                    }
                } else if (clazz.equals(ProductOfferDTO.class)) {
                    // The first element was written above. The same iterator and map go to the
                    // ProductOfferDTO helper, so it reads only the elements after the first.
                    g3_2.e(realm, it, hashMap);
                } else if (clazz.equals(PhoneNumberDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = e3_2.c;
                    Table table = realm.getSchema().getTable(PhoneNumberDTO.class);
                    long nativePtr = table.getNativePtr();
                    e3_2.a_2 columnInfo = (e3_2.a_2) realm.getSchema().getColumnInfo(PhoneNumberDTO.class);
                    while (it.hasNext()) {
                        PhoneNumberDTO phoneNumber = (PhoneNumberDTO) it.next();
                        if (hashMap.containsKey(phoneNumber)) {
                            continue;
                        }
                        if (phoneNumber instanceof RealmObjectProxy && !RealmObject.isFrozen(phoneNumber)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) phoneNumber;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(phoneNumber, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        // There is no primary key, so every unmanaged phone number written here
                        // gets a new row from createRow. Writing the same values in two separate
                        // calls therefore yields two rows; within one call, hashMap stops a repeat
                        // of the same object.
                        long createRow = OsObject.createRow(table);
                        hashMap.put(phoneNumber, createRow);
                        String realmGet$countryCode = phoneNumber.realmGet$countryCode();
                        if (realmGet$countryCode != null) {
                            Table.nativeSetString(nativePtr, columnInfo.e, createRow, realmGet$countryCode, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.e, createRow, false);
                        }
                        String realmGet$number = phoneNumber.realmGet$number();
                        if (realmGet$number != null) {
                            Table.nativeSetString(nativePtr, columnInfo.f, createRow, realmGet$number, false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, createRow, false);
                        }
                    }
                } else if (clazz.equals(NextRepaymentDTO.class)) {
                    // NextRepaymentDTO's remaining elements go to its helper along with the
                    // iterator and map; the first element was already written by the single-object
                    // helper above.
                    c3_2.d(realm, it, hashMap);
                } else if (clazz.equals(LicenseDTO.class)) {
                    // LicenseDTO is handed on the same way, with the iterator positioned after the
                    // first element.
                    a3_2.e(realm, it, hashMap);
                } else if (clazz.equals(GooglePayConfigurationDTO.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = y2_2.c;
                    Table table = realm.getSchema().getTable(GooglePayConfigurationDTO.class);
                    long nativePtr = table.getNativePtr();
                    y2_2.a_2 columnInfo = (y2_2.a_2) realm.getSchema().getColumnInfo(GooglePayConfigurationDTO.class);
                    long pkColumnKey = columnInfo.e;
                    while (it.hasNext()) {
                        // This configuration class is keyed by a string id. The prompt date may be
                        // null, while the two flags are primitive booleans written directly.
                        GooglePayConfigurationDTO configuration = (GooglePayConfigurationDTO) it.next();
                        if (hashMap.containsKey(configuration)) {
                            continue;
                        }
                        if (configuration instanceof RealmObjectProxy && !RealmObject.isFrozen(configuration)) {
                            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) configuration;
                            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                hashMap.put(configuration, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String realmGet$id = configuration.realmGet$id();
                        long objectKey = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnKey, realmGet$id) : -1L;
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, realmGet$id);
                        }
                        hashMap.put(configuration, objectKey);
                        Date realmGet$googlePayPromptDisplayDate = configuration.realmGet$googlePayPromptDisplayDate();
                        if (realmGet$googlePayPromptDisplayDate != null) {
                            Table.nativeSetTimestamp(nativePtr, columnInfo.f, objectKey, realmGet$googlePayPromptDisplayDate.getTime(), false);
                        } else {
                            Table.nativeSetNull(nativePtr, columnInfo.f, objectKey, false);
                        }
                        Table.nativeSetBoolean(nativePtr, columnInfo.g, objectKey, configuration.realmGet$hasLoggedInWhenGooglePayIsDisabled(), false);
                        Table.nativeSetBoolean(nativePtr, columnInfo.h, objectKey, configuration.realmGet$hasSeenGooglePayReminderPrompt(), false);
                    }
                } else if (clazz.equals(FAQRecentSearchDTO.class)) {
                    // Every branch from here on hands the iterator and hashMap to the class's own
                    // helper, which continues from the second element.
                    w2_2.e(realm, it, hashMap);
                } else if (clazz.equals(FAQQuestionDTO.class)) {
                    u2_2.e(realm, it, hashMap);
                } else if (clazz.equals(DirectDebitDTO.class)) {
                    s2_2.e(realm, it, hashMap);
                } else if (clazz.equals(DirectDebitBankDetailsDTO.class)) {
                    q2_2.e(realm, it, hashMap);
                } else if (clazz.equals(DirectDebitAmountOptionDTO.class)) {
                    o2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CustomerSettingsDTO.class)) {
                    m2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CustomerDTO.class)) {
                    k2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CustomerAvatarDTO.class)) {
                    i2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CustomerAddressDTO.class)) {
                    g2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CustomerAccountDTO.class)) {
                    e2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CriterionDTO.class)) {
                    c2_2.e(realm, it, hashMap);
                } else if (clazz.equals(CreditCardDTO.class)) {
                    a2_2.e(realm, it, hashMap);
                } else if (clazz.equals(AuthorizationTokenDTO.class)) {
                    y1_2.e(realm, it, hashMap);
                } else if (clazz.equals(AuthorizationDTO.class)) {
                    w1_2.e(realm, it, hashMap);
                } else if (clazz.equals(AsdaProfileDTO.class)) {
                    u1_2.e(realm, it, hashMap);
                } else if (clazz.equals(AdditionalCardholderDTO.class)) {
                    s1_2.e(realm, it, hashMap);
                } else if (clazz.equals(AccountTransactionDTO.class)) {
                    q1_2.e(realm, it, hashMap);
                } else if (clazz.equals(AccountTimelinePaginationDTO.class)) {
                    o1_2.e(realm, it, hashMap);
                } else if (clazz.equals(AccountActivityDTO.class)) {
                    m1_2.e(realm, it, hashMap);
                } else {
                    // Both dispatch chains in this method list the same 32 classes, so a class
                    // that passed the first one also matches here; the two chains must be kept in
                    // step.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Every one of the 32 classes returns false, and a class outside the set raises the
     * missing-proxy exception instead of returning false.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final <E extends RealmModel> boolean isEmbedded(Class<E> cls) {
        if (cls.equals(AgreementParamDTO.class)) {
            return false;
        }
        if (cls.equals(DallaBexDTO.class)) {
            return false;
        }
        if (cls.equals(AgreementDTO.class)) {
            return false;
        }
        if (cls.equals(StoredActionMessageDTO.class)) {
            return false;
        }
        if (cls.equals(StatementDTO.class)) {
            return false;
        }
        if (cls.equals(ServiceVersionDTO.class)) {
            return false;
        }
        if (cls.equals(RecentSearchDTO.class)) {
            return false;
        }
        if (cls.equals(ProductOfferSectionsDTO.class)) {
            return false;
        }
        if (cls.equals(ProductOfferDTO.class)) {
            return false;
        }
        if (cls.equals(PhoneNumberDTO.class)) {
            return false;
        }
        if (cls.equals(NextRepaymentDTO.class)) {
            return false;
        }
        if (cls.equals(LicenseDTO.class)) {
            return false;
        }
        if (cls.equals(GooglePayConfigurationDTO.class)) {
            return false;
        }
        if (cls.equals(FAQRecentSearchDTO.class)) {
            return false;
        }
        if (cls.equals(FAQQuestionDTO.class)) {
            return false;
        }
        if (cls.equals(DirectDebitDTO.class)) {
            return false;
        }
        if (cls.equals(DirectDebitBankDetailsDTO.class)) {
            return false;
        }
        if (cls.equals(DirectDebitAmountOptionDTO.class)) {
            return false;
        }
        if (cls.equals(CustomerSettingsDTO.class)) {
            return false;
        }
        if (cls.equals(CustomerDTO.class)) {
            return false;
        }
        if (cls.equals(CustomerAvatarDTO.class)) {
            return false;
        }
        if (cls.equals(CustomerAddressDTO.class)) {
            return false;
        }
        if (cls.equals(CustomerAccountDTO.class)) {
            return false;
        }
        if (cls.equals(CriterionDTO.class)) {
            return false;
        }
        if (cls.equals(CreditCardDTO.class)) {
            return false;
        }
        if (cls.equals(AuthorizationTokenDTO.class)) {
            return false;
        }
        if (cls.equals(AuthorizationDTO.class)) {
            return false;
        }
        if (cls.equals(AsdaProfileDTO.class)) {
            return false;
        }
        if (cls.equals(AdditionalCardholderDTO.class)) {
            return false;
        }
        if (cls.equals(AccountTransactionDTO.class)) {
            return false;
        }
        if (cls.equals(AccountTimelinePaginationDTO.class)) {
            return false;
        }
        if (cls.equals(AccountActivityDTO.class)) {
            return false;
        }
        throw RealmProxyMediator.getMissingProxyClassException(cls);
    }

    /**
     * Creates the managed object for a row. The thread's object context is loaded with the realm
     * (obj, cast to BaseRealm), row, column info, z and list; the object matching cls is
     * constructed; and the context is cleared in finally whether construction succeeds or throws.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final <E extends RealmModel> E newInstance(Class<E> cls, Object obj, Row row, ColumnInfo columnInfo, boolean z, List<String> list) {
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The context is set before the null check, so even a null cls passes through finally
            // and leaves the context empty. An obj that is not a BaseRealm throws
            // ClassCastException before anything is set.
            realmObjectContext.set((BaseRealm) obj, row, columnInfo, z, list);
            if (cls == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (cls.equals(AgreementParamDTO.class)) {
                return cls.cast(new w3_2());
            }
            if (cls.equals(DallaBexDTO.class)) {
                return cls.cast(new u3_2());
            }
            if (cls.equals(AgreementDTO.class)) {
                return cls.cast(new s3_2());
            }
            if (cls.equals(StoredActionMessageDTO.class)) {
                return cls.cast(new q3_2());
            }
            if (cls.equals(StatementDTO.class)) {
                return cls.cast(new o3_2());
            }
            if (cls.equals(ServiceVersionDTO.class)) {
                return cls.cast(new m3_2());
            }
            if (cls.equals(RecentSearchDTO.class)) {
                return cls.cast(new k3_2());
            }
            if (cls.equals(ProductOfferSectionsDTO.class)) {
                return cls.cast(new i3_2());
            }
            if (cls.equals(ProductOfferDTO.class)) {
                return cls.cast(new g3_2());
            }
            if (cls.equals(PhoneNumberDTO.class)) {
                return cls.cast(new e3_2());
            }
            if (cls.equals(NextRepaymentDTO.class)) {
                return cls.cast(new c3_2());
            }
            if (cls.equals(LicenseDTO.class)) {
                return cls.cast(new a3_2());
            }
            if (cls.equals(GooglePayConfigurationDTO.class)) {
                return cls.cast(new y2_2());
            }
            if (cls.equals(FAQRecentSearchDTO.class)) {
                return cls.cast(new w2_2());
            }
            if (cls.equals(FAQQuestionDTO.class)) {
                return cls.cast(new u2_2());
            }
            if (cls.equals(DirectDebitDTO.class)) {
                return cls.cast(new s2_2());
            }
            if (cls.equals(DirectDebitBankDetailsDTO.class)) {
                return cls.cast(new q2_2());
            }
            if (cls.equals(DirectDebitAmountOptionDTO.class)) {
                return cls.cast(new o2_2());
            }
            if (cls.equals(CustomerSettingsDTO.class)) {
                return cls.cast(new m2_2());
            }
            if (cls.equals(CustomerDTO.class)) {
                return cls.cast(new k2_2());
            }
            if (cls.equals(CustomerAvatarDTO.class)) {
                return cls.cast(new i2_2());
            }
            if (cls.equals(CustomerAddressDTO.class)) {
                return cls.cast(new g2_2());
            }
            if (cls.equals(CustomerAccountDTO.class)) {
                return cls.cast(new e2_2());
            }
            if (cls.equals(CriterionDTO.class)) {
                return cls.cast(new c2_2());
            }
            if (cls.equals(CreditCardDTO.class)) {
                return cls.cast(new a2_2());
            }
            if (cls.equals(AuthorizationTokenDTO.class)) {
                return cls.cast(new y1_2());
            }
            if (cls.equals(AuthorizationDTO.class)) {
                return cls.cast(new w1_2());
            }
            if (cls.equals(AsdaProfileDTO.class)) {
                return cls.cast(new u1_2());
            }
            if (cls.equals(AdditionalCardholderDTO.class)) {
                return cls.cast(new s1_2());
            }
            if (cls.equals(AccountTransactionDTO.class)) {
                return cls.cast(new q1_2());
            }
            if (cls.equals(AccountTimelinePaginationDTO.class)) {
                return cls.cast(new o1_2());
            }
            if (cls.equals(AccountActivityDTO.class)) {
                return cls.cast(new m1_2());
            }
            throw RealmProxyMediator.getMissingProxyClassException(cls);
        } finally {
            // Clearing in finally keeps this call's realm, row and column info from reaching the
            // next object constructed on the same thread.
            realmObjectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Builds a new map on each call, pairing every model class with a static schema description
     * from its matching class. Most entries read field c, but AgreementDTO and ProductOfferDTO
     * read e and RecentSearchDTO reads d, the same fields the other methods read into
     * expectedSchemaInfo.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap hashMap = new HashMap(32);
        hashMap.put(AgreementParamDTO.class, w3_2.c);
        hashMap.put(DallaBexDTO.class, u3_2.c);
        hashMap.put(AgreementDTO.class, s3_2.e);
        hashMap.put(StoredActionMessageDTO.class, q3_2.c);
        hashMap.put(StatementDTO.class, o3_2.c);
        hashMap.put(ServiceVersionDTO.class, m3_2.c);
        hashMap.put(RecentSearchDTO.class, k3_2.d);
        hashMap.put(ProductOfferSectionsDTO.class, i3_2.c);
        hashMap.put(ProductOfferDTO.class, g3_2.e);
        hashMap.put(PhoneNumberDTO.class, e3_2.c);
        hashMap.put(NextRepaymentDTO.class, c3_2.c);
        hashMap.put(LicenseDTO.class, a3_2.c);
        hashMap.put(GooglePayConfigurationDTO.class, y2_2.c);
        hashMap.put(FAQRecentSearchDTO.class, w2_2.c);
        hashMap.put(FAQQuestionDTO.class, u2_2.c);
        hashMap.put(DirectDebitDTO.class, s2_2.c);
        hashMap.put(DirectDebitBankDetailsDTO.class, q2_2.c);
        hashMap.put(DirectDebitAmountOptionDTO.class, o2_2.c);
        hashMap.put(CustomerSettingsDTO.class, m2_2.c);
        hashMap.put(CustomerDTO.class, k2_2.c);
        hashMap.put(CustomerAvatarDTO.class, i2_2.c);
        hashMap.put(CustomerAddressDTO.class, g2_2.c);
        hashMap.put(CustomerAccountDTO.class, e2_2.c);
        hashMap.put(CriterionDTO.class, c2_2.c);
        hashMap.put(CreditCardDTO.class, a2_2.c);
        hashMap.put(AuthorizationTokenDTO.class, y1_2.c);
        hashMap.put(AuthorizationDTO.class, w1_2.c);
        hashMap.put(AsdaProfileDTO.class, u1_2.c);
        hashMap.put(AdditionalCardholderDTO.class, s1_2.c);
        hashMap.put(AccountTransactionDTO.class, q1_2.c);
        hashMap.put(AccountTimelinePaginationDTO.class, o1_2.c);
        hashMap.put(AccountActivityDTO.class, m1_2.c);
        return hashMap;
    }

    /**
     * Returns a constant true; this class never reads the value itself.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * Always throws. The class is taken from managedObject's superclass, and each of the 32 model
     * classes maps to the not-embedded exception with its fully qualified name, consistent with
     * isEmbedded returning false for all of them; any other class gets the missing-proxy
     * exception. unmanagedObject, cache and flags are never read.
     */
    @Override // io.realm.internal.RealmProxyMediator
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache, Set flags) {
        // getSuperclass expects managedObject to be a subclass of its model, as managed objects
        // are; the object's own class is never compared.
        Class superclass = managedObject.getClass().getSuperclass();
        if (superclass.equals(AgreementParamDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.agreement.AgreementParamDTO");
        } else if (superclass.equals(DallaBexDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.agreement.DallaBexDTO");
        } else if (superclass.equals(AgreementDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.agreement.AgreementDTO");
        } else if (superclass.equals(StoredActionMessageDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.StoredActionMessageDTO");
        } else if (superclass.equals(StatementDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.StatementDTO");
        } else if (superclass.equals(ServiceVersionDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.ServiceVersionDTO");
        } else if (superclass.equals(RecentSearchDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.RecentSearchDTO");
        } else if (superclass.equals(ProductOfferSectionsDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO");
        } else if (superclass.equals(ProductOfferDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.ProductOfferDTO");
        } else if (superclass.equals(PhoneNumberDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.PhoneNumberDTO");
        } else if (superclass.equals(NextRepaymentDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.NextRepaymentDTO");
        } else if (superclass.equals(LicenseDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.LicenseDTO");
        } else if (superclass.equals(GooglePayConfigurationDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.GooglePayConfigurationDTO");
        } else if (superclass.equals(FAQRecentSearchDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO");
        } else if (superclass.equals(FAQQuestionDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.FAQQuestionDTO");
        } else if (superclass.equals(DirectDebitDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.DirectDebitDTO");
        } else if (superclass.equals(DirectDebitBankDetailsDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.DirectDebitBankDetailsDTO");
        } else if (superclass.equals(DirectDebitAmountOptionDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.DirectDebitAmountOptionDTO");
        } else if (superclass.equals(CustomerSettingsDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CustomerSettingsDTO");
        } else if (superclass.equals(CustomerDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CustomerDTO");
        } else if (superclass.equals(CustomerAvatarDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CustomerAvatarDTO");
        } else if (superclass.equals(CustomerAddressDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CustomerAddressDTO");
        } else if (superclass.equals(CustomerAccountDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CustomerAccountDTO");
        } else if (superclass.equals(CriterionDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CriterionDTO");
        } else if (superclass.equals(CreditCardDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.CreditCardDTO");
        } else if (superclass.equals(AuthorizationTokenDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AuthorizationTokenDTO");
        } else if (superclass.equals(AuthorizationDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AuthorizationDTO");
        } else if (superclass.equals(AsdaProfileDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AsdaProfileDTO");
        } else if (superclass.equals(AdditionalCardholderDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AdditionalCardholderDTO");
        } else if (superclass.equals(AccountTransactionDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AccountTransactionDTO");
        } else if (superclass.equals(AccountTimelinePaginationDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AccountTimelinePaginationDTO");
        } else if (superclass.equals(AccountActivityDTO.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("jaja.co.uk.data.repositories.dto.AccountActivityDTO");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
    }
}
