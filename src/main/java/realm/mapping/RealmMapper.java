package realm.mapping;

import io.realm.y0_2;

/**
 * Two-way conversion between a Realm object type and a plain entity type.
 */
public interface RealmMapper<RealmObject extends y0_2, Entity> {

    Entity toEntity(RealmObject realmObject);

    RealmObject toRealmObject(Entity entity);
}
