// Stand-in for the MVP base library's model marker, written from this app's callers (stubs/).
package com.jaydenxiao.common.base;

public interface BaseModel {
}
