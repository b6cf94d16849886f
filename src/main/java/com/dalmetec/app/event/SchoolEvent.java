/*
 * Holds a chosen school's name and code plus its area's name and code as four separate mutable
 * strings. The constructor sets all four at once, and each has a plain getter and setter with no
 * checks, so any of them may be null.
 */
package com.dalmetec.app.event;

public class SchoolEvent {

    private String schoolName; //选择后的学校名称
    private String schoolCode; //选择后的学校code
    private String schoolAreaName; //选择后的学校所在区域名称
    private String schoolAreaCode; //选择后的学校所在区域code

    /**
     * The arguments go in the order name, code, area name, area code; all four are strings, so
     * swapping two of them is not caught at compile time.
     */
    public SchoolEvent(String schoolName, String schoolCode, String schoolAreaName, String schoolAreaCode) {
        this.schoolName = schoolName;
        this.schoolCode = schoolCode;
        this.schoolAreaName = schoolAreaName;
        this.schoolAreaCode = schoolAreaCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolAreaName() {
        return schoolAreaName;
    }

    public void setSchoolAreaName(String schoolAreaName) {
        this.schoolAreaName = schoolAreaName;
    }

    public String getSchoolAreaCode() {
        return schoolAreaCode;
    }

    public void setSchoolAreaCode(String schoolAreaCode) {
        this.schoolAreaCode = schoolAreaCode;
    }
}
