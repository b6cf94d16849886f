/*
 * Binds BaseBean's type parameter to a single AddressInfo and adds no members of its own.
 */
package com.dalmetec.app.entity;

public class AddAddressBean extends BaseBean<AddressInfo> {
}
