// Stand-in for the analytics SDK's NzIdentity: the profile of the signed-in user, handed to NzAnalyticsSDK.identify.
package com.linkflowtech.analytics.model;

public class NzIdentity {

    private String phone;
    private String name;
    private String avatarUrl;
    private String birthday;
    private String externalId;
    private String city;
    private String company;
    private String country;
    private String department;
    private String email;
    private String gender;
    private NzIdentityWechatInfo weChatInfo;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setWeChatInfo(NzIdentityWechatInfo weChatInfo) {
        this.weChatInfo = weChatInfo;
    }
}
