// Stand-in for the Baidu trace (Yingyan) SDK's PushMessage (a type only: the stand-in pushes nothing).
package com.baidu.trace.model;

public class PushMessage {
}
