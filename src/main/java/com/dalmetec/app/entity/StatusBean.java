/*
 * Binds BaseBean's type parameter to a plain String and adds no members.
 */
package com.dalmetec.app.entity;

public class StatusBean extends BaseBean<String> {
}
