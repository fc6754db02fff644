// Stand-in for the video-editor SDK's database (the HMS Video Editor SDK and its generated greenDAO classes
// are not served): tables in memory, one per bean class, keyed by the bean's primary-key property; queries
// match the "=" conditions of the DAOs' properties.
package com.huawei.hms.videoeditor.sdk.store.database;

import com.huawei.hms.videoeditor.sdk.store.database.bean.project.HveProjectBean;
import com.huawei.hms.videoeditor.sdk.store.database.dao.HveProjectBeanDao;
import com.huawei.hms.videoeditor.sdk.store.database.dao.MaterialsCutContentBeanDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Rows live only in memory in this single instance, so nothing outlasts the process, unlike
 * greenDAO's SQLite tables.
 */
public final class DBManager {
    private static final DBManager INSTANCE = new DBManager();

    private final Map<Class<?>, Map<Object, Object>> tables = new HashMap<>();

    public static DBManager getInstance() {
        return INSTANCE;
    }

    private static Property primaryKey(Class<?> type) {
        if (type == HveProjectBean.class) {
            return HveProjectBeanDao.Properties.ID;
        }
        return MaterialsCutContentBeanDao.Properties.CONTENT_ID;
    }

    private static Object read(Object bean, Property property) {
        try {
            Method getter = bean.getClass().getMethod("get" + Character.toUpperCase(property.name.charAt(0))
                + property.name.substring(1));
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Stores the bean, replacing one with the same key: the row id, or -1 without a key. */
    public synchronized Long insertOrReplace(Object bean) {
        Object key = read(bean, primaryKey(bean.getClass()));
        if (key == null) {
            return -1L;
        }
        Map<Object, Object> table = tables.computeIfAbsent(bean.getClass(), c -> new LinkedHashMap<>());
        table.put(key, bean);
        return (long) new ArrayList<>(table.keySet()).indexOf(key) + 1;
    }

    /**
     * Each single-value property condition is tested as equality whatever its operator, and other
     * kinds of condition are skipped, unlike a greenDAO query, which applies every condition.
     */
    public synchronized <T> List<T> queryByCondition(Class<T> type, List<WhereCondition> conditions) {
        List<T> rows = new ArrayList<>();
        for (T row : queryAll(type)) {
            boolean match = true;
            for (WhereCondition condition : conditions) {
                if (condition instanceof WhereCondition.PropertyCondition) {
                    WhereCondition.PropertyCondition pc = (WhereCondition.PropertyCondition) condition;
                    List<Object> values = new ArrayList<>();
                    pc.appendValuesTo(values);
                    Object value = read(row, pc.property);
                    match &= values.size() == 1 && Objects.equals(normalize(value), normalize(values.get(0)));
                }
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Object normalize(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : value;
    }

    public synchronized void delete(Object bean) {
        Map<Object, Object> table = tables.get(bean.getClass());
        if (table != null) {
            table.values().remove(bean);
        }
    }

    public synchronized <T> List<T> queryAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        Map<Object, Object> table = tables.get(type);
        if (table != null) {
            for (Object row : table.values()) {
                rows.add(type.cast(row));
            }
        }
        return rows;
    }
}
