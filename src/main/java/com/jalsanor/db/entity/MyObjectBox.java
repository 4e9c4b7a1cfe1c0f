/*
 * Builds the ObjectBox store configuration for the app's nine entities. getModel() serialises a
 * schema with ModelBuilder, covering each entity's id and uid, its highest property id, and each
 * property's name, type code, id, uid, flags and optional index. builder() passes those bytes to a
 * new BoxStoreBuilder, then registers each entity's EntityInfo singleton, such as
 * LocalRecord_.__INSTANCE. The schema here and those classes must therefore name the same
 * entities, properties and ids. Callers finish configuring the returned builder and build the
 * store from it.
 */
package com.jalsanor.db.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Each call creates a new builder and rebuilds the model bytes; nothing is cached between
     * calls. Entities are registered in the same order getModel() declares them.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AccountInfo_.__INSTANCE);
        builder.entity(AlreadyBoundDeviceEntity_.__INSTANCE);
        builder.entity(Balance_.__INSTANCE);
        builder.entity(CheckItemInfo_.__INSTANCE);
        // Carries entity id 5 and the property ids that the "LocalRecord" block in getModel() must
        // repeat.
        builder.entity(LocalRecord_.__INSTANCE);
        builder.entity(PatientInfo_.__INSTANCE);
        builder.entity(UnreadMessageCount_.__INSTANCE);
        builder.entity(UploadTask_.__INSTANCE);
        builder.entity(VersionRecord_.__INSTANCE);
        return builder;
    }

    /**
     * Describes one entity at a time. entity(name) opens a block, id(...), lastPropertyId(...) and
     * flags(...) describe the entity, each property(name, type) adds a field with its own id and
     * uid, and entityDone() closes the block before the next entity() call. Every numeric id is
     * paired with a 64-bit uid, and both are written into the model.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last* values record the highest ids in use. lastEntityId repeats VersionRecord's
        // id(10, 2514915154970986799L) exactly, and lastIndexId repeats the indexId(8,
        // 551539449971176958L) on UploadTask.recordId. Entity ids used are 1 to 6 and 8 to 10, so
        // no entity here has id 7.
        modelBuilder.lastEntityId(10, 2514915154970986799L);
        modelBuilder.lastIndexId(8, 551539449971176958L);
        // Zero, because no entity in this model declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AccountInfo");
        // lastPropertyId(23, 3701054311731959533L) is the same id and uid as face_thumb, the
        // highest-numbered property of this entity.
        entityBuilder.id(1, 8820504029085795829L).lastPropertyId(23, 3701054311731959533L);
        entityBuilder.flags(1);
        entityBuilder.property("entityId", 6).id(1, 6285603963899014765L).flags(5);
        entityBuilder.property("accountName", 9).id(2, 3503669554604440946L);
        entityBuilder.property("password", 9).id(3, 8038440514123815288L);
        entityBuilder.property("isTrial", 1).id(4, 7601322037676473037L)
                .flags(4);
        // In this entity the key is "entityId", which has flags 5 like every other entity's key.
        // The property named "id" is an indexed type-5 field with index 1.
        entityBuilder.property("id", 5).id(5, 2904983127730195648L).flags(44)
                .indexId(1, 8561543318648561483L);
        entityBuilder.property("first_name", 9).id(6, 6435501214001873034L);
        entityBuilder.property("second_name", 9).id(7, 5503553435521491769L);
        entityBuilder.property("birthday", 5).id(8, 4211853401493641472L)
                .flags(4);
        entityBuilder.property("mobile", 9).id(9, 2219997831165693694L);
        entityBuilder.property("email", 9).id(10, 1153398412518786850L);
        entityBuilder.property("sex", 5).id(11, 566621632174805120L).flags(4);
        entityBuilder.property("language_id", 5).id(12, 5505415828099961560L)
                .flags(4);
        entityBuilder.property("language_name", 9).id(13, 8638869363227195197L);
        entityBuilder.property("created", 5).id(14, 2069915181192115592L).flags(4);
        entityBuilder.property("oid", 5).id(15, 7032660492754980915L).flags(4);
        entityBuilder.property("did", 5).id(16, 2846049609107178204L).flags(4);
        entityBuilder.property("bind_type", 5).id(17, 3228628051433726552L)
                .flags(4);
        entityBuilder.property("bind_time", 5).id(18, 5914392702238952039L)
                .flags(4);
        entityBuilder.property("login_time", 5).id(19, 5374575300839594921L)
                .flags(4);
        entityBuilder.property("wallet_state", 5).id(20, 6980722476102199347L)
                .flags(4);
        entityBuilder.property("time_zone", 5).id(21, 7194690709885214236L)
                .flags(4);
        entityBuilder.property("face_url", 9).id(22, 4223190513463122358L);
        entityBuilder.property("face_thumb", 9).id(23, 3701054311731959533L);
        entityBuilder.entityDone();
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("AlreadyBoundDeviceEntity");
        entityBuilder1.id(2, 477037216714993289L).lastPropertyId(9, 2270225022355408421L);
        entityBuilder1.flags(1);
        entityBuilder1.property("id", 6).id(1, 4380144156702813560L).flags(5);
        // Flags 2080 appear only on this property and VersionRecord.key, and both are string
        // properties with an index.
        entityBuilder1.property("name", 9).id(2, 8067869585851029023L)
                .flags(2080).indexId(4, 5625980513279346301L);
        entityBuilder1.property("address", 9).id(3, 9119891177838967571L);
        entityBuilder1.property("sampling", 5).id(4, 7160291500608124929L)
                .flags(4);
        entityBuilder1.property("adUnit", 5).id(5, 6187285786723274108L).flags(4);
        entityBuilder1.property("passageNumbers", 5).id(6, 8506454639660644684L)
                .flags(4);
        entityBuilder1.property("alias", 9).id(7, 3377014597142601011L);
        // Property id 9 follows id 7, and no property here has id 8. lastPropertyId(9, ...)
        // repeats this property's id and uid.
        entityBuilder1.property("isEcgDevice", 1).id(9, 2270225022355408421L)
                .flags(4);
        entityBuilder1.entityDone();
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("Balance");
        entityBuilder2.id(3, 2864036050438667781L).lastPropertyId(3, 8911445341728851232L);
        entityBuilder2.flags(1);
        entityBuilder2.property("id", 6).id(1, 1380469390118210111L).flags(5);
        // Flags 44 occur only on properties that also get an indexId, as here with index 3.
        entityBuilder2.property("uid", 5).id(2, 6765881494797654101L).flags(44)
                .indexId(3, 2927859418469507956L);
        entityBuilder2.property("balance", 8).id(3, 8911445341728851232L)
                .flags(4);
        entityBuilder2.entityDone();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("CheckItemInfo");
        // Its lastPropertyId(5, ...) matches "order", the last and highest-numbered property in
        // the block.
        entityBuilder3.id(4, 4039502674454615367L).lastPropertyId(5, 6910670183052962100L);
        entityBuilder3.property("id", 6).id(1, 8892857320544026574L).flags(5);
        entityBuilder3.property("checkType", 5).id(2, 1922076549761287625L).flags(44)
                .indexId(2, 3315754293706369139L);
        entityBuilder3.property("visiable", 1).id(3, 4775393145952573361L)
                .flags(4);
        entityBuilder3.property("checkTime", 6).id(4, 8211122960925411420L)
                .flags(4);
        entityBuilder3.property("order", 5).id(5, 6910670183052962100L)
                .flags(4);
        entityBuilder3.entityDone();
        // This block must mirror LocalRecord_. It has the same 37 names in the same ordinal order,
        // entity id 5, and each property id equal to the third Property argument there, e.g.
        // deviceMac is 41 in both. The type codes follow that class's Java types: 9 for each
        // String, 6 for each long, 5 for each int and 1 for each boolean.
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.entity("LocalRecord");
        // 46 is errorKey's id and uid. Ids 10, 17, 28 to 32, 42 and 45 belong to no property in
        // this block.
        entityBuilder4.id(5, 8277322887331532321L).lastPropertyId(46, 8132666690314484475L);
        entityBuilder4.flags(1);
        entityBuilder4.property("id", 6).id(1, 1988661059440453928L).flags(5);
        entityBuilder4.property("uid", 5).id(2, 2961047449260626558L).flags(4);
        entityBuilder4.property("filePath", 9).id(3, 8425527134494638574L);
        entityBuilder4.property("pdfPath", 9).id(4, 9213089915291908058L);
        entityBuilder4.property("fileNo", 9).id(5, 8387135770072386931L);
        entityBuilder4.property("recordId", 5).id(6, 6053047053196803947L)
                .flags(4);
        entityBuilder4.property("data", 9).id(7, 8681853233533407442L);
        entityBuilder4.property("fileUrl", 9).id(8, 7121776637163383640L);
        entityBuilder4.property("fileReport", 9).id(9, 6546085383097766518L);
        entityBuilder4.property("flag", 5).id(11, 4088381871359893346L).flags(4);
        // deviceMac, fileMd5 and callBackBase are listed in ordinal order even though their ids
        // run 41, 44, 43.
        entityBuilder4.property("deviceMac", 9).id(41, 622042978040295518L);
        entityBuilder4.property("fileMd5", 9).id(44, 2342396309677886814L);
        entityBuilder4.property("callBackBase", 9).id(43, 3053577430788659547L);
        entityBuilder4.property("createdTime", 6).id(12, 6965006132199535197L)
                .flags(4);
        // endTime takes id 37, between type-6 fields that use 12, 13 and 14. Ids do not have to
        // rise with list position.
        entityBuilder4.property("endTime", 6).id(37, 8844142583081291397L)
                .flags(4);
        entityBuilder4.property("uploadTime", 6).id(13, 1996506896481366823L)
                .flags(4);
        entityBuilder4.property("addTime", 6).id(14, 2482835518907318739L)
                .flags(4);
        entityBuilder4.property("type", 5).id(15, 7092519703812214198L).flags(4);
        entityBuilder4.property("condition", 9).id(16, 8822801784881721753L);
        entityBuilder4.property("findings", 9).id(26, 3078752348943008429L);
        entityBuilder4.property("value", 5).id(27, 5471321609589190812L).flags(4);
        entityBuilder4.property("error", 1).id(34, 2138253021082349309L)
                .flags(4);
        entityBuilder4.property("ext", 9).id(33, 2533782275184529276L);
        entityBuilder4.property("pdfDataPath", 9).id(38, 3278829908685358645L);
        entityBuilder4.property("firstName", 9).id(18, 973452032107730211L);
        entityBuilder4.property("secondName", 9).id(19, 5948427774058302457L);
        entityBuilder4.property("sex", 5).id(20, 4041797597592127621L).flags(4);
        entityBuilder4.property("birthDay", 6).id(21, 1598409611965516684L)
                .flags(4);
        entityBuilder4.property("idCard", 9).id(22, 4338003198331638085L);
        entityBuilder4.property("contactInfo", 9).id(23, 8989553327986613159L);
        entityBuilder4.property("address", 9).id(24, 2219930539773702268L);
        entityBuilder4.property("hasPatient", 1).id(25, 1428835438359168373L)
                .flags(4);
        entityBuilder4.property("uploadable", 1).id(35, 783176926688394470L)
                .flags(4);
        entityBuilder4.property("deviceName", 9).id(36, 7140463025987870009L);
        entityBuilder4.property("checkType", 5).id(39, 5819795239851187771L)
                .flags(4);
        entityBuilder4.property("devices_type", 5).id(40, 1559327856731547134L)
                .flags(4);
        // Highest id in the entity, which is why the lastPropertyId call above names 46 with this
        // uid.
        entityBuilder4.property("errorKey", 1).id(46, 8132666690314484475L)
                .flags(4);
        entityBuilder4.entityDone();
        // Lists the nine fields of PatientInfo in that class's declaration order, with matching
        // types: 6 for the long id and birthDay, 5 for sex and 9 for the strings.
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.entity("PatientInfo");
        entityBuilder5.id(6, 1229878957259706069L).lastPropertyId(9, 5783004347556315653L);
        entityBuilder5.flags(1);
        entityBuilder5.property("id", 6).id(1, 2344506414752696955L).flags(5);
        entityBuilder5.property("firstName", 9).id(2, 1517776069800207441L);
        entityBuilder5.property("secondName", 9).id(3, 5496832672569547506L);
        entityBuilder5.property("sex", 5).id(4, 998473313590077864L).flags(4);
        entityBuilder5.property("birthDay", 6).id(5, 5914420014802949241L)
                .flags(4);
        entityBuilder5.property("idCard", 9).id(6, 5278316704825764015L);
        entityBuilder5.property("contactInfo", 9).id(7, 795494882642812566L);
        entityBuilder5.property("address", 9).id(8, 357986693860040576L);
        entityBuilder5.property("profilePath", 9).id(9, 5783004347556315653L);
        entityBuilder5.entityDone();
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.entity("UnreadMessageCount");
        // Entity id 8. Its uid property is indexed with index 5, and its last property id 4 is
        // "upadteTime".
        entityBuilder6.id(8, 4440160106476298172L).lastPropertyId(4, 3357318192192549727L);
        entityBuilder6.flags(1);
        entityBuilder6.property("id", 6).id(1, 9045724193578704098L).flags(5);
        entityBuilder6.property("count", 5).id(2, 7006057387272622367L).flags(4);
        entityBuilder6.property("uid", 5).id(3, 4073714052439851393L).flags(44)
                .indexId(5, 4218989548441048735L);
        entityBuilder6.property("upadteTime", 6).id(4, 3357318192192549727L)
                .flags(4);
        entityBuilder6.entityDone();
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.entity("UploadTask");
        // Properties are listed out of id order, with recordType 10, uid 9 and fileId 11 among the
        // lower ids. lastPropertyId 13 belongs to "removed".
        entityBuilder7.id(9, 1013922676970558390L).lastPropertyId(13, 7047436632881168554L);
        entityBuilder7.flags(1);
        entityBuilder7.property("id", 6).id(1, 7288200950214418281L).flags(5);
        // Index 8 is the highest index id in the model, so the lastIndexId call at the top repeats
        // this id and uid.
        entityBuilder7.property("recordId", 6).id(2, 3581430263438156218L).flags(44)
                .indexId(8, 551539449971176958L);
        entityBuilder7.property("recordType", 5).id(10, 5384053657018064852L)
                .flags(4);
        entityBuilder7.property("uid", 5).id(9, 951432066157874201L).flags(4);
        entityBuilder7.property("startTime", 6).id(3, 7180425827153830011L)
                .flags(4);
        entityBuilder7.property("endTime", 6).id(4, 8890640590976413288L)
                .flags(4);
        entityBuilder7.property("fileSize", 6).id(5, 6838377946615791579L)
                .flags(4);
        entityBuilder7.property("uploadedFileSize", 6).id(6, 4763989664700875268L)
                .flags(4);
        entityBuilder7.property("fileId", 9).id(11, 74752465703663484L);
        entityBuilder7.property("fileNo", 9).id(7, 6967858334487029009L);
        entityBuilder7.property("filePath", 9).id(8, 7189068397008405095L);
        entityBuilder7.property("error", 1).id(12, 5701669105907018032L)
                .flags(4);
        entityBuilder7.property("removed", 1).id(13, 7047436632881168554L)
                .flags(4);
        entityBuilder7.entityDone();
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.entity("VersionRecord");
        // Entity id 10 is the highest in the model. Its property ids jump from 2 to 4, so no
        // property here has id 3.
        entityBuilder8.id(10, 2514915154970986799L).lastPropertyId(7, 2912724387164104418L);
        entityBuilder8.flags(1);
        entityBuilder8.property("id", 6).id(1, 1740297289339967049L).flags(5);
        entityBuilder8.property("key", 9).id(2, 923042405663895279L)
                .flags(2080).indexId(7, 6003543235654143940L);
        entityBuilder8.property("downloadId", 6).id(4, 8229830634101049672L)
                .flags(4);
        entityBuilder8.property("versionName", 9).id(5, 2346402649471812534L);
        entityBuilder8.property("versionCode", 5).id(6, 2024951851704476132L)
                .flags(4);
        entityBuilder8.property("versionInfo", 9).id(7, 2912724387164104418L);
        entityBuilder8.entityDone();
        // Produces the serialised model bytes that builder() passes to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }
}
