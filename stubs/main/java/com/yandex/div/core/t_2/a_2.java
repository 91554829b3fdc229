// Stand-in for an interface of the DivKit view library (com.yandex.div, an AAR not served here) under
// its shortened name; DivPageBinding implements it and nothing calls a member of it.
package com.yandex.div.core.t_2;

public interface a_2 {
}
