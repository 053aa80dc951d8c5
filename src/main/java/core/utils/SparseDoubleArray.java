/*
 * Maps int keys to double values with two parallel arrays kept sorted by key over the first count
 * slots. Lookups, put and delete find a key by binary search, which returns the slot or the
 * complement of the insertion point. put and append shift or grow both arrays together, growing to
 * idealCapacity when full. clear and removeAt only change count and shift slots, so capacity never
 * shrinks.
 */
package core.utils;

public class SparseDoubleArray {
    private int[] keys;
    private double[] values;
    private int count;

    /**
     * 默认容量为10
     */
    public SparseDoubleArray() {
        this(10);
    }

    /**
     * 初始化，支持初始容量
     */
    public SparseDoubleArray(int initialCapacity) {
        // Zero capacity shares the empty arrays until the first insert grows them to 8; a negative
        // capacity throws NegativeArraySizeException.
        if (initialCapacity == 0) {
            keys = CollectionUtils.EmptyArrays.emptyInts;
            values = CollectionUtils.EmptyArrays.emptyDoubles;
        } else {
            keys = new int[initialCapacity];
            values = new double[keys.length];
        }

        count = 0;
    }

    /**
     * 获取某一个Key对应的Value
     */
    public double get(int key) {
        // A missing key and a stored 0.0 both return 0.0; use getOrDefault or indexOfKey to tell
        // them apart.
        return getOrDefault(key, 0.0);
    }

    /**
     * 获取值，失败默认
     */
    public double getOrDefault(int key, double defaultValue) {
        int i = binarySearch(keys, count, key);
        return i >= 0 ? values[i] : defaultValue;
    }

    /**
     * 根据Key删除某一个Key对应的Value
     */
    public void delete(int key) {
        int i = binarySearch(keys, count, key);
        if (i >= 0) {
            removeAt(i);
        }
    }

    /**
     * 移除指定下标的元素，后面的元素向前移动
     */
    public void removeAt(int index) {
        // Moves the count - (index + 1) later entries one slot left; the old last slot keeps its
        // stale value beyond count.
        System.arraycopy(keys, index + 1, keys, index, count - (index + 1));
        System.arraycopy(values, index + 1, values, index, count - (index + 1));

        count--;
    }

    /**
     * 插入数据，可能会有扩容
     * 查询的公用代码，使用折半查找
     */
    public void put(int key, double value) {
        // 如果key存在，则进行替换
        // 如果key不存在，则返回插入位置取反后的值
        int index = binarySearch(keys, count, key);
        if (index >= 0) {
            values[index] = value;
        } else {
            // 取反得到插入位置
            index = ~index;

            // 尝试增加扩容
            keys = insertKey(keys, count, index, key);
            // Keys and values are inserted at the same index so the parallel arrays stay aligned.
            values = insertValue(values, count, index, value);

            // 自增数量
            count++;
        }
    }

    /**
     * 在index处插入Key
     * 如果容量不够则进行扩容
     */
    public int[] insertKey(int[] key, int count, int index, int value) {
        // 如果count+1小于等于长度，则直接移位
        if (count + 1 <= key.length) {
            System.arraycopy(key, index, key, index + 1, count - index);
            key[index] = value;

            // 返回自身就好了
            return key;
        }

        // Reached only when count equals the array length, so the second copy moves count - index
        // keys.
        int[] replace = new int[idealCapacity(count)];

        // 开始两段拷贝，一段是原来的拷贝到不变，一段是从index后面的拷贝到index+1后面
        System.arraycopy(key, 0, replace, 0, index);
        replace[index] = value;
        System.arraycopy(key, index, replace, index + 1, key.length - index);

        return replace;
    }

    /**
     * 数量大于4则扩容为2倍，否则为8
     */
    public static int idealCapacity(int count) {
        // For count 10 this gives 20; for any count from 0 to 4 it gives 8.
        if (count > 4) {
            int multi = count * 2;

            return multi;
        }

        return 8;
    }

    /**
     * 在index处插入Value
     * 如果容量不够则进行扩容
     */
    public double[] insertValue(double[] key, int count, int index, double value) {
        // 如果count+1小于等于长度，则直接移位
        if (count + 1 <= key.length) {
            System.arraycopy(key, index, key, index + 1, count - index);
            key[index] = value;

            // 返回自身就好了
            return key;
        }

        // Uses the same growth as insertKey, so both arrays keep the same length.
        double[] replace = new double[idealCapacity(count)];

        // 开始两段拷贝，一段是原来的拷贝到不变，一段是从index后面的拷贝到index+1后面
        System.arraycopy(key, 0, replace, 0, index);
        replace[index] = value;
        System.arraycopy(key, index, replace, index + 1, key.length - index);

        return replace;
    }

    /**
     * 元素数量
     * */
    public int size() {
        return count;
    }

    /**
     * 下标对应的key
     * */
    public int keyAt(int index) {
        // The index must lie in [0, size()); keys read in index order are ascending.
        return keys[index];
    }

    /**
     * 下标对应的value
     * */
    public double valueAt(int index) {
        return values[index];
    }

    /**
     * 支持下标修改value
     * 直接覆盖
     * */
    public void setValueAt(int index, double value) {
        values[index] = value;
    }

    /**
     * 查找key对应的下标
     * */
    public int indexOfKey(int key) {
        return binarySearch(keys, count, key);
    }

    /**
     * 查找value对应的下标(首次出现的下标)
     * */
    public int indexOfValue(int value) {
        // The int argument is widened to double and compared exactly, and only the first count
        // slots are checked.
        for (int i = 0; i < count; i++)
            if (values[i] == value) return i;

        return -1;
    }

    /**
     * 清空，不缩小容量
     * */
    public void clear() {
        // The arrays keep their length and old contents, which later writes overwrite.
        count = 0;
    }

    /**
     * 在末尾追加
     * */
    public void append(int key, int value) {
        // 有值，且key不大于最后一个key，则按顺序插入
        if (count != 0 && key <= keys[count - 1]) {
            // A key that is not above the last key goes through put, which replaces an equal key
            // instead of duplicating it; larger keys skip the search and shifting below.
            put(key, value);
            return;
        }

        // 添加Key
        keys = appendKey(keys, count, key);
        values = appendValue(values, count, value);

        // 自身添加
        count++;
    }

    /**
     * 添加一个空间，尝试扩容
     */
    private int[] appendKey(int[] appendKey, int count, int key) {
        // 尝试扩容
        if (count + 1 > appendKey.length) {
            int[] replace = new int[idealCapacity(count)];
            System.arraycopy(appendKey, 0, replace, 0, count);

            appendKey = replace;
        }

        // 下一个添加进去
        appendKey[count] = key;
        return appendKey;
    }

    /**
     * 添加一个空间，尝试扩容
     */
    private double[] appendValue(double[] appendKey, int count, double key) {
        // 尝试扩容
        if (count + 1 > appendKey.length) {
            double[] replace = new double[idealCapacity(count)];
            System.arraycopy(appendKey, 0, replace, 0, count);

            appendKey = replace;
        }

        // 下一个添加进去
        appendKey[count] = key;
        return appendKey;
    }

    /**
     * 转换成字符串
     * {key=value, key=value}的样式
     */
    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        // 28 characters per entry is only an initial buffer size; the output looks like {3=1.5,
        // 7=0.0}.
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');

        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            // 输出Key
            int key = keyAt(i);
            buffer.append(key);

            // 输出=号
            buffer.append('=');

            double value = valueAt(i);
            buffer.append(value);
        }

        buffer.append('}');
        return buffer.toString();
    }

    /**
     * 手写二分查找
     * */
    private int binarySearch(int[] a, int count, int key) {
        int low = 0;
        int high = count - 1;

        // Searching keys {2, 5, 9} for 6 ends with low 2 and returns ~2 = -3, which put turns back
        // into index 2.
        while (low <= high) {
            int middle = (low + high) >>> 1;
            int midVal = a[middle];

            if (midVal < key) {
                low = middle + 1;
            } else if (midVal > key) {
                high = middle - 1;
            } else {
                return middle;
            }
        }

        return ~low;
    }
}
