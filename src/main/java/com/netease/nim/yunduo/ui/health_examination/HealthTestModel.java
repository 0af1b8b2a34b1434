/*
 * Parses the health test index reply and the examination product list reply with fastjson into
 * lists of image URLs and HeathTestBean items, which the presenter then reads through the getters.
 * Each setter rebuilds only the list it owns, and every field read is converted with toString,
 * with a missing key becoming an empty string. Null array entries are skipped. The getters return
 * the stored list objects themselves, so a caller holding one sees it cleared and refilled by the
 * next parse into that list.
 */
package com.netease.nim.yunduo.ui.health_examination;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HealthTestModel implements HealthTestContract.model{
    /**
     * These three lists are handed out by reference and are refilled by the setters rather than
     * copied.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<HeathTestBean> parentCategoryList = new ArrayList<>();
    private List<HeathTestBean> examinationList = new ArrayList<>();
    @Override
    public void setHealthTestList(String result) {
        JSONObject object = JSON.parseObject(result);
        // When the text parses to no object, all lists keep their previous contents.
        if (object == null) return;
        JSONArray healthExaminationBanner_array = object.getJSONArray("healthExaminationBanner");
        // A missing or empty banner array leaves the earlier banner list untouched rather than
        // emptying it.
        if (healthExaminationBanner_array != null && !healthExaminationBanner_array.isEmpty()){//轮播图数据
            setBannerData(healthExaminationBanner_array);
        }
        JSONArray parentCategory_array = object.getJSONArray("parentCategory");
        if (parentCategory_array != null && !parentCategory_array.isEmpty()){//父条目数据
            setParentCategory(parentCategory_array);
        }
    }

    private void setBannerData(JSONArray healthExaminationBanner_array) {
        // Clears the same list object already returned by getBannerData.
        bannerList.clear();
        for (int i = 0; i < healthExaminationBanner_array.size(); i++) {
            JSONObject obj_0 = healthExaminationBanner_array.getJSONObject(i);
            if (obj_0 == null) continue;
            Object imageUrlObj = obj_0.get("imageUrl");
            // An entry without imageUrl still adds an empty string, so the list has one element
            // per non-null entry.
            String imageUrl = "";
            if (imageUrlObj != null){
                imageUrl = imageUrlObj.toString();
            }
            bannerList.add(imageUrl);
        }
    }
    //获取轮播图数据
    @Override
    public List<String> getBannerData() {
        return bannerList;
    }

    private void setParentCategory(JSONArray parentCategory_array) {
        parentCategoryList.clear();
        for (int i = 0; i < parentCategory_array.size(); i++) {
            JSONObject obj_0 = parentCategory_array.getJSONObject(i);
            if (obj_0 == null) continue;
            Object categoryNameObj = obj_0.get("categoryName");
            String categoryNameString = "";
            if (categoryNameObj != null){
                categoryNameString = categoryNameObj.toString();
            }
            Object parentUuidObj = obj_0.get("parentUuid");
            String parentUuidString = "";
            if (parentUuidObj != null){
                parentUuidString = parentUuidObj.toString();
            }
            Object uuidObj = obj_0.get("uuid");
            String uuidString = "";
            if (uuidObj != null){
                uuidString = uuidObj.toString();
            }
            JSONArray childList = obj_0.getJSONArray("childList");
            // Parents with no children are stored with a null child list, so code reading children
            // must handle null.
            if (childList == null || childList.isEmpty()) {
                HeathTestBean item = new HeathTestBean(categoryNameString, uuidString, parentUuidString, null);//当前记录为没有子条目的数据
                parentCategoryList.add(item);
                continue;//跳过
            }
            // A fresh child list per parent, so parents never share children.
            List<ChildListBean> childItemList = new ArrayList<>();
            for (int j = 0; j < childList.size(); j++) {
                JSONObject obj_1 = childList.getJSONObject(j);
                if (obj_1 == null) continue;
                Object childCategoryNameObj = obj_1.get("categoryName");
                String childCategoryNameString = "";
                if (childCategoryNameObj != null) {
                    childCategoryNameString = childCategoryNameObj.toString();
                }
                Object iconPathObj = obj_1.get("iconPath");
                String iconPathString = "";
                if (iconPathObj != null) {
                    iconPathString = iconPathObj.toString();
                }
                Object childUuidObj = obj_1.get("uuid");
                String childUuidString = "";
                if (childUuidObj != null) {
                    childUuidString = childUuidObj.toString();
                }
                Object childParentUuidObj = obj_1.get("parentUuid");
                String childParentUuidString = "";
                if (childParentUuidObj != null) {
                    childParentUuidString = childParentUuidObj.toString();
                }
                Object categoryUrlObj = obj_1.get("categoryUrl");
                String categoryUrlString = "";
                if (categoryUrlObj != null) {
                    categoryUrlString = categoryUrlObj.toString();
                }
                ChildListBean childItem = new ChildListBean(childCategoryNameString, iconPathString, childUuidString, childParentUuidString, categoryUrlString);
                childItemList.add(childItem);
            }
            HeathTestBean item = new HeathTestBean(categoryNameString, uuidString, parentUuidString, childItemList);//当前记录为有子条目的数据
            parentCategoryList.add(item);
        }
    }
    //获取父条目数据
    @Override
    public List<HeathTestBean> getParentCategory() {
        return parentCategoryList;
    }

    @Override
    public void setExaminationString(String result) {
        JSONObject object = JSON.parseObject(result);
        if (object == null) return;
        JSONArray productList_array = object.getJSONArray("productList");
        // An empty or missing productList replaces the field with a new empty list. A list
        // returned earlier keeps its old items, whereas the path below clears that same list in
        // place.
        if (productList_array == null || productList_array.isEmpty()) {
            examinationList = new ArrayList<>();
            return;
        }
        if (examinationList == null){
            examinationList = new ArrayList<>();
        }else {
            examinationList.clear();
        }
        for (int i = 0; i < productList_array.size(); i++) {
            JSONObject obj_0 = productList_array.getJSONObject(i);
            if (obj_0 == null) continue;
            Object nameObj = obj_0.get("name");
            String nameString = "";
            if (nameObj != null){
                nameString = nameObj.toString();
            }
            Object sexObj = obj_0.get("sex");
            String sexString = "";
            if (sexObj != null){
                sexString = sexObj.toString();
            }
            // Maps sex to a suffix: "0" gives occupation classes 1 to 3, "1" gives classes 1 to 4,
            // and anything else, including a missing value, gives the whole population.
            String worker_number = " 1~3类职业人群";
            if ("0".equals(sexString)){
                worker_number = " 1~3类职业人群";
            }else if ("1".equals(sexString)){
                worker_number = " 1~4类职业人群";
            }else {
                worker_number = " 全人群";
            }
            Object ageObj = obj_0.get("age");
            String ageString = "";
            if (ageObj != null){
                // The suffix is attached only when age exists: age "18-60" with sex "1" yields
                // "18-60 1~4类职业人群", while a missing age yields an empty string whatever the sex.
                ageString = ageObj.toString() + worker_number;
            }
            Object efficacyObj = obj_0.get("efficacy");
            String efficacyString = "";
            if (efficacyObj != null){
                efficacyString = efficacyObj.toString();
            }
            Object usagesObj = obj_0.get("usages");
            String usagesString = "";
            if (usagesObj != null){
                // The sampling method label and the ¥ sign below are added only when the value is
                // present, so absent fields stay empty strings.
                usagesString = "采样方式:" + usagesObj.toString();
            }
            Object priceObj = obj_0.get("price");
            String priceString = "";
            if (priceObj != null){
                priceString = "¥" + priceObj.toString();
            }
            Object picObj = obj_0.get("pic");
            String bgUrl = "";
            if (picObj != null){
                bgUrl = picObj.toString();
            }
            Object uuidObj = obj_0.get("uuid");
            String uuid_Id = "";
            if (uuidObj != null){
                uuid_Id = uuidObj.toString();
            }
            // Uses the seven-argument constructor, putting pic where the category constructor puts
            // parentUuid.
            HeathTestBean examination = new HeathTestBean(nameString, uuid_Id, bgUrl, ageString, efficacyString, usagesString, priceString);
            examinationList.add(examination);
        }
    }

    @Override
    public List<HeathTestBean> getExamination() {
        return examinationList;
    }
}
