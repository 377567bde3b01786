/*
 * Holds one patient health-profile record as plain string fields with a getter and setter for
 * each, and a toString that prints most of them. Nothing is parsed, checked or converted: every
 * field starts as null and keeps exactly what the setter was given. The class has no equals or
 * hashCode override, so two instances with the same values still compare unequal.
 */
package com.garriro.wxldoctor.mine.bean;

public class BaseJkzlBean {
    /**
     * Every field is a String, including those that sound numeric or date-like, such as age,
     * bornDate, cycle, period and firstMensesAge. Callers must parse them and handle null or
     * non-numeric text themselves.
     */
    private String address;
    private String age;
    private String allergyContent;
    private String bloodType;
    /**
     * Several values come in a pair: a text field and an Id field with the same stem, such as
     * bloodType and bloodTypeId, education and educationId, nation and nationId, occupation and
     * occupationId, contagion and contagionId. The bean does not keep the two halves of a pair in
     * step, so setting one leaves the other unchanged.
     */
    private String bloodTypeId;
    private String bornDate;
    /**
     * Location is stored the same way, as an id plus a name for both city and province. No link
     * between the id and the name is checked.
     */
    private String cityId;
    private String cityName;
    private String contagion;
    private String contagionContent;
    private String contagionId;
    private String cycle;
    private String drink;
    private String drinkContent;
    private String education;
    private String educationId;
    private String firstMensesAge;
    /**
     * id and patientId are separate fields, and neither is derived from the other. Code that
     * stores or looks up this record must choose explicitly which of the two it uses.
     */
    private String id;
    /**
     * The is-prefixed fields are strings, not booleans, and sit beside matching Content fields
     * (isAllergy with allergyContent, isTrauma with traumaContent, and so on). Whatever marks yes
     * or no is a string convention this class does not interpret.
     */
    private String isAllergy;
    private String isClot;
    private String isDysmenorrhea;
    private String isMenses;
    private String isParasite;
    private String isTransfusion;
    private String isTrauma;
    private String marriage;
    private String menopause;
    private String mensesColor;
    private String nation;
    private String nationId;
    private String occupation;
    private String occupationId;
    private String parasiteContent;
    private String patientId;
    private String period;
    private String prevention;
    private String preventionContent;
    private String provinceId;
    private String provinceName;
    private String sex;
    private String smoke;
    private String smokeContent;
    private String transfusionContent;
    private String traumaContent;
    private String userName;
    /**
     * familyHeredity and familyHeredityContent follow the same flag-plus-detail layout as the
     * is-prefixed fields, using a different naming style.
     */
    private String familyHeredity;
    private String familyHeredityContent;
    private String menstrualVolume;

    /**
     * The first five accessor pairs, for contagionContent, smokeContent, drinkContent,
     * preventionContent and nationId, cover exactly the five fields that toString leaves out.
     */
    public String getContagionContent() {
        return contagionContent;
    }

    public void setContagionContent(String contagionContent) {
        this.contagionContent = contagionContent;
    }

    public String getSmokeContent() {
        return smokeContent;
    }

    public void setSmokeContent(String smokeContent) {
        this.smokeContent = smokeContent;
    }

    public String getDrinkContent() {
        return drinkContent;
    }

    public void setDrinkContent(String drinkContent) {
        this.drinkContent = drinkContent;
    }

    public String getPreventionContent() {
        return preventionContent;
    }

    public void setPreventionContent(String preventionContent) {
        this.preventionContent = preventionContent;
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }


    /**
     * menstrualVolume, like the other menses-related fields, is an unchecked string. An empty or
     * absent value simply stays null.
     */
    public String getMenstrualVolume() {
        return menstrualVolume;
    }

    public void setMenstrualVolume(String menstrualVolume) {
        this.menstrualVolume = menstrualVolume;
    }

    public String getFamilyHeredity() {
        return familyHeredity;
    }

    public void setFamilyHeredity(String familyHeredity) {
        this.familyHeredity = familyHeredity;
    }

    public String getFamilyHeredityContent() {
        return familyHeredityContent;
    }

    public void setFamilyHeredityContent(String familyHeredityContent) {
        this.familyHeredityContent = familyHeredityContent;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAllergyContent() {
        return allergyContent;
    }

    public void setAllergyContent(String allergyContent) {
        this.allergyContent = allergyContent;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getBloodTypeId() {
        return bloodTypeId;
    }

    public void setBloodTypeId(String bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContagion() {
        return contagion;
    }

    public void setContagion(String contagion) {
        this.contagion = contagion;
    }

    public String getContagionId() {
        return contagionId;
    }

    public void setContagionId(String contagionId) {
        this.contagionId = contagionId;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getFirstMensesAge() {
        return firstMensesAge;
    }

    public void setFirstMensesAge(String firstMensesAge) {
        this.firstMensesAge = firstMensesAge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAllergy() {
        return isAllergy;
    }

    public void setIsAllergy(String isAllergy) {
        this.isAllergy = isAllergy;
    }

    public String getIsClot() {
        return isClot;
    }

    public void setIsClot(String isClot) {
        this.isClot = isClot;
    }

    public String getIsDysmenorrhea() {
        return isDysmenorrhea;
    }

    public void setIsDysmenorrhea(String isDysmenorrhea) {
        this.isDysmenorrhea = isDysmenorrhea;
    }

    public String getIsMenses() {
        return isMenses;
    }

    public void setIsMenses(String isMenses) {
        this.isMenses = isMenses;
    }

    public String getIsParasite() {
        return isParasite;
    }

    public void setIsParasite(String isParasite) {
        this.isParasite = isParasite;
    }

    public String getIsTransfusion() {
        return isTransfusion;
    }

    public void setIsTransfusion(String isTransfusion) {
        this.isTransfusion = isTransfusion;
    }

    public String getIsTrauma() {
        return isTrauma;
    }

    public void setIsTrauma(String isTrauma) {
        this.isTrauma = isTrauma;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMenopause() {
        return menopause;
    }

    public void setMenopause(String menopause) {
        this.menopause = menopause;
    }

    public String getMensesColor() {
        return mensesColor;
    }

    public void setMensesColor(String mensesColor) {
        this.mensesColor = mensesColor;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getParasiteContent() {
        return parasiteContent;
    }

    public void setParasiteContent(String parasiteContent) {
        this.parasiteContent = parasiteContent;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getTransfusionContent() {
        return transfusionContent;
    }

    public void setTransfusionContent(String transfusionContent) {
        this.transfusionContent = transfusionContent;
    }

    public String getTraumaContent() {
        return traumaContent;
    }

    public void setTraumaContent(String traumaContent) {
        this.traumaContent = traumaContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // The output covers 43 of the 48 fields. contagionContent, smokeContent, drinkContent,
        // preventionContent and nationId are absent, so changes to only those fields do not show
        // in the printed text. Null fields print as the word null inside quotes, for example
        // age='null'. A field added to the class does not appear here until it is appended by
        // hand.
        return "BaseJkzlBean{" +
                "address='" + address + '\'' +
                ", age='" + age + '\'' +
                ", allergyContent='" + allergyContent + '\'' +
                ", bloodType='" + bloodType + '\'' +
                ", bloodTypeId='" + bloodTypeId + '\'' +
                ", bornDate='" + bornDate + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", contagion='" + contagion + '\'' +
                ", contagionId='" + contagionId + '\'' +
                ", cycle='" + cycle + '\'' +
                ", drink='" + drink + '\'' +
                ", education='" + education + '\'' +
                ", educationId='" + educationId + '\'' +
                ", firstMensesAge='" + firstMensesAge + '\'' +
                ", id='" + id + '\'' +
                ", isAllergy='" + isAllergy + '\'' +
                ", isClot='" + isClot + '\'' +
                ", isDysmenorrhea='" + isDysmenorrhea + '\'' +
                ", isMenses='" + isMenses + '\'' +
                ", isParasite='" + isParasite + '\'' +
                ", isTransfusion='" + isTransfusion + '\'' +
                ", isTrauma='" + isTrauma + '\'' +
                ", marriage='" + marriage + '\'' +
                ", menopause='" + menopause + '\'' +
                ", mensesColor='" + mensesColor + '\'' +
                ", nation='" + nation + '\'' +
                ", occupation='" + occupation + '\'' +
                ", occupationId='" + occupationId + '\'' +
                ", parasiteContent='" + parasiteContent + '\'' +
                ", patientId='" + patientId + '\'' +
                ", period='" + period + '\'' +
                ", prevention='" + prevention + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", sex='" + sex + '\'' +
                ", smoke='" + smoke + '\'' +
                ", transfusionContent='" + transfusionContent + '\'' +
                ", traumaContent='" + traumaContent + '\'' +
                ", userName='" + userName + '\'' +
                ", familyHeredity='" + familyHeredity + '\'' +
                ", familyHeredityContent='" + familyHeredityContent + '\'' +
                ", menstrualVolume='" + menstrualVolume + '\'' +
                '}';
    }
}
