/*
 * Declares no methods; it narrows IShouYeData so that its implementers form a subgroup.
 */
package cn.renberel.app.databkbk.bean.AmbitusBean;

import cn.renberel.app.databkbk.bean.shouyebean.IShouYeData;

public interface IAmbitusData extends IShouYeData {
}
