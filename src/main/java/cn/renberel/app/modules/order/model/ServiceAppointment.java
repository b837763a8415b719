/*
 * Converts a JSON array of appointments into ServiceAppointment objects, each with a station name,
 * an appointment time and an optional list of ServiceProject id and name pairs. parseAppointments
 * is the only builder here; the nested ServiceProject class only holds values.
 */
package cn.renberel.app.modules.order.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceAppointment {
    private String stationName;
    private String appointmentTime;
    private List<ServiceProject> projects;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public List<ServiceProject> getProjects() {
        return projects;
    }

    public void setProjects(List<ServiceProject> projects) {
        this.projects = projects;
    }

    public static class ServiceProject {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Returns null, not an empty list, for a null or empty array; the list allocated above that
     * check is discarded in that case. Appointments keep array order.
     */
    public static List<ServiceAppointment> parseAppointments(JSONArray array) {
        List<ServiceAppointment> appointments = new ArrayList<>();
        if (array == null || array.length() == 0) {
            return null;
        }
        for (int i = 0; i < array.length(); i++) {
            ServiceAppointment appointment = new ServiceAppointment();
            // Each entry must be a JSON object; the station name is read from the key
            // serviceSartionName exactly as spelled.
            JSONObject object = array.optJSONObject(i);
            appointment.setStationName(object.optString("serviceSartionName"));
            appointment.setAppointmentTime(object.optString("appointmentTime"));
            JSONArray projectArray = object.optJSONArray("serviceProjectList");
            // projects stays null, not empty, when serviceProjectList is absent or empty, so
            // readers must null-check getProjects. Example: a project list holding one object with
            // serviceProjectId 5 yields one ServiceProject with id 5.
            if (projectArray != null && projectArray.length() > 0) {
                List<ServiceProject> projects = new ArrayList<>();
                for (int j = 0; j < projectArray.length(); j++) {
                    JSONObject projectObject = projectArray.optJSONObject(j);
                    ServiceProject project = new ServiceProject();
                    project.setId(projectObject.optInt("serviceProjectId"));
                    project.setName(projectObject.optString("serviceProjectName"));
                    projects.add(project);
                }
                appointment.setProjects(projects);
            }
            appointments.add(appointment);
        }
        return appointments;
    }
}
