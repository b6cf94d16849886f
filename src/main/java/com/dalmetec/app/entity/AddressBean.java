/*
 * Binds BaseBean's type parameter to a List of AddressInfo and adds no members.
 */
package com.dalmetec.app.entity;

import java.util.List;

public class AddressBean extends BaseBean<List<AddressInfo>> {
}
