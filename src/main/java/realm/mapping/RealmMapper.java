/*
 * Two-way mapping between a Realm model type and an entity type, with one method for each
 * direction.
 */
package realm.mapping;

import io.realm.RealmModel;

public interface RealmMapper<RealmObject extends RealmModel, Entity> {

    Entity toEntity(RealmObject realmObject);

    RealmObject toRealmObject(Entity entity);
}
