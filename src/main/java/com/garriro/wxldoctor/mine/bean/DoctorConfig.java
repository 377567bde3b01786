/*
 * Holds one doctor's configuration as string fields with a getter and setter for each, and no
 * logic of its own. Every value starts as null and is returned exactly as it was set.
 */
package com.garriro.wxldoctor.mine.bean;

public class DoctorConfig {

    /**
     * doctorId is the only field that identifies which doctor the settings belong to. The bean
     * does not check that it is present.
     */
    private String doctorId;
    /**
     * The count and amount fields (appointmentCount, hospitalizationAmout, outpatientAmount,
     * returnVisit) are strings, so a caller doing arithmetic must parse them and handle null.
     */
    private String appointmentCount;
    private String hospitalizationAmout;
    private String messageNotice;
    private String noticeMessageInfo;
    private String outpatientAmount;
    /**
     * vibrate, voice, messageNotice and voiceVideoNotice are switch-like settings kept as strings.
     * Whatever marks on or off is a convention this class does not interpret.
     */
    private String vibrate;
    private String voice;
    private String voiceVideoNotice;
    private String returnVisit;//复诊人数量

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(String appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public String getHospitalizationAmout() {
        return hospitalizationAmout;
    }

    public void setHospitalizationAmout(String hospitalizationAmout) {
        this.hospitalizationAmout = hospitalizationAmout;
    }

    public String getMessageNotice() {
        return messageNotice;
    }

    public void setMessageNotice(String messageNotice) {
        this.messageNotice = messageNotice;
    }

    public String getNoticeMessageInfo() {
        return noticeMessageInfo;
    }

    public void setNoticeMessageInfo(String noticeMessageInfo) {
        this.noticeMessageInfo = noticeMessageInfo;
    }

    public String getOutpatientAmount() {
        return outpatientAmount;
    }

    public void setOutpatientAmount(String outpatientAmount) {
        this.outpatientAmount = outpatientAmount;
    }

    public String getVibrate() {
        return vibrate;
    }

    public void setVibrate(String vibrate) {
        this.vibrate = vibrate;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceVideoNotice() {
        return voiceVideoNotice;
    }

    public void setVoiceVideoNotice(String voiceVideoNotice) {
        this.voiceVideoNotice = voiceVideoNotice;
    }

    public String getReturnVisit() {
        return returnVisit;
    }

    public void setReturnVisit(String returnVisit) {
        this.returnVisit = returnVisit;
    }
}
