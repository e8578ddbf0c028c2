"""Stand-in for the app's backend and ad server. python3 stubs/server.py PORT DATA.json; PORT 0 takes a free one."""
import json, sys
from collections import defaultdict
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

data = json.load(open(sys.argv[2]))
videos = data["videos"]
users, adfree, seen, kept = {}, set(), defaultdict(int), defaultdict(list)

def where(key, values):
    return [v for v in videos if v[key] in values]

def answer(call, q):
    user, video = q.get("userid"), q.get("videoid")
    favourites, history = kept["favourites", user], kept["history", user]
    if call == "getCategories": return data["categories"]
    if call == "getHomeVideos": return videos
    if call == "getLatestVideos": return videos[::-1]
    if call == "getTrendingVideos": return sorted(videos, key=lambda v: -v["views"])
    if call == "getHDVideos": return where("hd", [True])
    if call == "getHomeVideosByCategoryId": return where("catid", [int(q["categoryid"])])
    if call == "getHomeVideosBySubCategoryId": return where("subcatid", [int(q["subcategoryid"])])
    if call == "getSearchVideos": return [v for v in videos if q["keyword"].lower() in v["title"].lower()]
    if call == "getUserId": return users.setdefault(q["deviceid"], str(len(users) + 1))
    if call == "setFavouriteVideo2":
        if video in favourites: favourites.remove(video)
        else: favourites.append(video)
        return {"isFavourite": video in favourites}
    if call == "getFavouriteVideos2": return where("videoid", favourites)
    if call == "getHistoryVideos2": return [where("videoid", [i])[0] for i in history[::-1]]
    if call == "getSuggestedVideos2":
        others = [v for v in where("catid", [int(q["categoryid"])]) if v["videoid"] != video]
        return {"isFavourite": video in favourites, "videos": others}
    if call == "getComments": return kept["comments", video]
    if call == "getSettings": return dict(data["settings"], adsVisibility=user not in adfree)
    if call == "getNotificationVideo": return next((v for v in videos[::-1] if v["videoid"] not in history), None)
    if call == "getAdsForVideoApp": return min(data["ads"], key=lambda a: seen[q["uid"], a["id"]])
    if call == "insertUserVideo": history.append(video)
    if call == "addComment": kept["comments", video].append({"userid": user, "comment": q["comment"]})
    if call == "updateOnServerThatUserMadeAdFree": adfree.add(user)
    if call in ("updateAdsSeen", "updateBackAdsSeen"): seen[q["uid"], q["adid"]] += 1
    if call in ("saveReview", "updateVideoError"):
        kept[call].append(q)
        print(call, q, flush=True)
    return "1"

class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        q = dict(parse_qsl(url.query))
        body = answer(url.path.rsplit("/", 1)[-1].removesuffix(".php"), q)
        if isinstance(body, list) and "offset" in q:
            body = body[int(q["offset"]):int(q["offset"]) + 10]
        self.send_response(200)
        self.end_headers()
        self.wfile.write((body if isinstance(body, str) else json.dumps(body)).encode())

server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
