// Stand-in for the Baidu trace (Yingyan) SDK's Trace: the service and entity whose track is kept. The
// stand-in uploads nothing, so it keeps nothing of them.
package com.baidu.trace;

public class Trace {
    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
    }
}
