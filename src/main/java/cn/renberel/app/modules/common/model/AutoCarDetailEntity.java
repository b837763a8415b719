/*
 * Extends the basic car record with a VIN, a production month, a year-month range and an ordered
 * list of editable parameters, all parsed from one JSON object. fromJson first fills the inherited
 * fields and its own fields. It then builds the parameter list in a fixed order: a VIN entry when
 * the VIN is non-empty, a first-on-road entry that is always present, one entry per carParams
 * item, and a production-month entry with twelve month options when the month is positive.
 * Parameters and their value options are inner classes, so each holds a reference to the object
 * that created it.
 */
package cn.renberel.app.modules.common.model;

import cn.renberel.app.common.StringUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoCarDetailEntity extends AutoCarEntity {
    private static final long serialVersionUID = 1L;
    private String vinCode;
    private int productionMonth;
    private String startYearMonth;
    private String endYearMonth;
    private List<AutoParamDetailEntity> params;

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public int getProductionMonth() {
        return productionMonth;
    }

    public void setProductionMonth(int productionMonth) {
        this.productionMonth = productionMonth;
    }

    public String getStartYearMonth() {
        return startYearMonth;
    }

    public void setStartYearMonth(String startYearMonth) {
        this.startYearMonth = startYearMonth;
    }

    public String getEndYearMonth() {
        return endYearMonth;
    }

    public void setEndYearMonth(String endYearMonth) {
        this.endYearMonth = endYearMonth;
    }

    public List<AutoParamDetailEntity> getParams() {
        return params;
    }

    public void setParams(List<AutoParamDetailEntity> params) {
        this.params = params;
    }

    /**
     * Top-level fields are read with opt calls, so a missing key gives 0 or an empty string.
     * carParams and every key inside its items are read with get calls, so a missing one throws
     * JSONException. When the parsed object is null, the entity is returned with defaults and
     * params stays null. Brand, series and sub-model names are not read here.
     */
    public static AutoCarDetailEntity fromJson(String json) throws JSONException {
        AutoCarDetailEntity carEntity = new AutoCarDetailEntity();
        JSONObject jsonObj = NBSJSONObjectInstrumentation.init(json);
        if (null != jsonObj) {
            //自身参数设置
            carEntity.setAutoModelSubId(jsonObj.optInt("autoModelSubId"));
            carEntity.setId(jsonObj.optInt("id"));
            carEntity.setAutoPic(jsonObj.optString("autoPic"));
            carEntity.setProductionMonth(jsonObj.optInt("month"));
            carEntity.setYear(jsonObj.optInt("year"));
            carEntity.setVinCode(jsonObj.optString("vinCode"));
            carEntity.setFirstTime(jsonObj.optString("firstTime"));
            carEntity.setMyAutoName(jsonObj.optString("myAutoName"));
            carEntity.setStartYearMonth(jsonObj.optString("startYearMonth"));
            carEntity.setEndYearMonth(jsonObj.optString("endYearMonth"));
            //附加参数设置
            JSONArray jsonArr = jsonObj.getJSONArray("carParams");
            int paramsLen = (null != jsonArr) ? jsonArr.length() : 0;

            List<AutoParamDetailEntity> params = new ArrayList<>();
            //VIN码
            if (!StringUtils.isEmpty(carEntity.getVinCode())) {
                // The built-in entries are told apart by typeId: 0 for the VIN, -100 for the
                // first-on-road time and -200 for the production month.
                AutoParamDetailEntity param = carEntity.new AutoParamDetailEntity();
                param.setTypeId(0);
                param.setTypeName("VIN码");
                param.setValue(carEntity.getVinCode());
                params.add(param);
            }

            //新车上路时间
            AutoParamDetailEntity paramFirstTime = carEntity.new AutoParamDetailEntity();
            paramFirstTime.setTypeId(-100);
            paramFirstTime.setTypeName("新车上路时间");
            paramFirstTime.setValue(jsonObj.optString("firstTime"));
            params.add(paramFirstTime);

            //车辆附加参数
            if (paramsLen > 0) {
                for (int i = 0; i < paramsLen; i++) {
                    AutoParamDetailEntity param = carEntity.new AutoParamDetailEntity();
                    // Each item needs paramTypeId, paramTypeName, paramValue, paramValueId and
                    // paramValueList, or the parse fails.
                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                    param.setTypeId(jsonObject.getInt("paramTypeId"));
                    param.setTypeName(jsonObject.getString("paramTypeName"));
                    param.setValue(jsonObject.getString("paramValue"));
                    param.setValueId(jsonObject.getInt("paramValueId"));
                    JSONArray paramOptionsArr = jsonObject.getJSONArray("paramValueList");
                    int paramValLen = null != paramOptionsArr ? paramOptionsArr.length() : 0;
                    // Options are set only when the server list is non-empty; otherwise
                    // valueOptions stays null.
                    if (paramValLen > 0) {
                        List<AutoParamDetailEntity.ParamValue> paramsValueList = new ArrayList<>();
                        for (int k = 0; k < paramValLen; k++) {
                            AutoParamDetailEntity.ParamValue paramValue = param.new ParamValue();
                            JSONObject jsonObj2 = paramOptionsArr.getJSONObject(k);
                            paramValue.setValue(jsonObj2.getString("paramValue"));
                            paramValue.setValueId(jsonObj2.getInt("paramValueId"));
                            paramValue.setSelected(jsonObj2.getBoolean("selected"));
                            paramsValueList.add(paramValue);
                        }

                        param.setValueOptions(paramsValueList);
                    }
                    params.add(param);
                }
            }

            //生产月份
            if (carEntity.getProductionMonth() > 0) {
                AutoParamDetailEntity proMonth = carEntity.new AutoParamDetailEntity();
                proMonth.setTypeId(-200);
                proMonth.setTypeName("生产月份");
                proMonth.setValue(carEntity.getProductionMonth() > 0 ? carEntity.getProductionMonth() + "月生产" : "");
                List<AutoParamDetailEntity.ParamValue> valuelist = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    AutoParamDetailEntity.ParamValue pv = proMonth.new ParamValue();
                    pv.setValue((i + 1) + "月生产");
                    pv.setValueId(i + 1);
                    if (carEntity.getProductionMonth() == i + 1) pv.setSelected(true);
                    else pv.setSelected(false);
                    valuelist.add(pv);
                }
                proMonth.setValueOptions(valuelist);
                params.add(proMonth);
            }

            carEntity.setParams(params);
        }

        return carEntity;
    }

    /**
     * A non-static inner class. Instances are made with carEntity.new and keep a reference to that
     * entity, so serializing a parameter also writes out the entity.
     */
    public class AutoParamDetailEntity implements Serializable {
        private static final long serialVersionUID = -5807192539822885009L;
        private int typeId;
        private String typeName;
        private int valueId;
        private String value;
        private List<ParamValue> valueOptions;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getValueId() {
            return valueId;
        }

        public void setValueId(int valueId) {
            this.valueId = valueId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ParamValue> getValueOptions() {
            return valueOptions;
        }

        public void setValueOptions(List<ParamValue> valueOptions) {
            this.valueOptions = valueOptions;
        }

        /**
         * One choosable value of a parameter, nested in the parameter that created it; selected
         * marks the value currently chosen.
         */
        public class ParamValue implements Serializable {
            private int valueId;
            private String value;
            private boolean selected;

            public int getValueId() {
                return valueId;
            }

            public void setValueId(int valueId) {
                this.valueId = valueId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
